package app.media;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Factory for the output files we write video snapshots and photos to.
 */
public class SnapshotFiles {

    /**
     * Create the on-disk file for a new video snapshot or photo.
     *
     * Uses {@code DCIM/Video Snapshots}, or {@code DCIM/Photo Snapshots} for
     * type 1, in the public DCIM directory, or in the app's folder on the
     * secondary storage volume when {@code useSecondVolume} is set and that volume is
     * mounted. Returns {@code null} if no external files directories are
     * reported or the destination directory cannot be created.
     */
    public static File createSnapshotFile(Context context, int type, String fileName, boolean useSecondVolume) {
        // This is the default: the video folder in the public DCIM directory.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Video Snapshots");

        // Returns before any folder is created when the platform reports no app-specific external
        // directories.
        if (ContextCompat.getExternalFilesDirs(context, null) == null) {
            return null;
        }

        // Entry 1 is the app's folder on the second storage volume, the only place there that the
        // app may write. It is used only when the caller asks for it and at least two volumes are
        // listed, the second mounted: an unmounted volume is listed as null.
        if (ContextCompat.getExternalFilesDirs(context, null).length >= 2 && useSecondVolume
                && ContextCompat.getExternalFilesDirs(context, null)[1] != null) {
            String secondVolumeDir = ContextCompat.getExternalFilesDirs(context, null)[1].getPath();
            folder = new File(secondVolumeDir + "/DCIM" + "/Video Snapshots");

            if (!folder.exists()) {
                folder.mkdirs();
            }
        }

        // Type 1 replaces the whole choice above with the photo folder and runs the same volume
        // test again.
        if (type == 1) {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Photo Snapshots");

            if (ContextCompat.getExternalFilesDirs(context, null).length >= 2 && useSecondVolume
                    && ContextCompat.getExternalFilesDirs(context, null)[1] != null) {
                String secondVolumeDir = ContextCompat.getExternalFilesDirs(context, null)[1].getPath();
                folder = new File(secondVolumeDir + "/DCIM" + "/Photo Snapshots");

                if (!folder.exists()) {
                    folder.mkdirs();
                }
            }
        }

        // An existing folder is used as is. A folder that mkdirs cannot create makes the method
        // return null instead of a file.
        if (!folder.exists() && !folder.mkdirs()) {
            Log.d("MyCameraApp", "failed to create directory");
            return null;
        } else {
            if (type == 1) {
                // fileName is used as given; no extension is added here.
                return new File(folder.getPath() + File.separator + fileName);
            }

            return new File(folder.getPath() + File.separator + fileName);
        }
    }
}

package app.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.widget.Toast;

import com.backgroundvideorecorder.videosnapshorts.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers that wrap the various Intent flows the app needs:
 * <ul>
 *   <li>{@link IntentLauncher#playVideo(Context, File)} — EDIT chooser for a video</li>
 *   <li>{@link IntentLauncher#viewVideo(Context, File)} — direct VIEW intent</li>
 *   <li>{@link IntentLauncher#shareFile(Context, File)} — single-file share</li>
 *   <li>{@link IntentLauncher#shareFiles(Context, List, boolean)} — multi-file share</li>
 *   <li>{@link IntentLauncher#viewImage(Context, String)} — image VIEW from path</li>
 *   <li>{@link IntentLauncher#pickVideo(Activity, int)} — pick a video through GET_CONTENT</li>
 * </ul>
 */
public final class IntentHelpers {

    /** Companion holder; its only instance is {@link #Companion}. */
    public static final class IntentLauncher {
        private IntentLauncher() {}

        /**
         * Open the video through an EDIT chooser.
         */
        public final void playVideo(Context context, File file) {
            try {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent intentPlay = new Intent(Intent.ACTION_EDIT);
                // file must be non-null here; unlike viewVideo there is no null check.
                Uri srcUri = Uri.fromFile(file);
                intentPlay.setDataAndType(srcUri, "video/*");
                context.startActivity(Intent.createChooser(intentPlay, "Play Video"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, context.getString(R.string.notSupport), Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
        }

        /**
         * Direct VIEW intent (no chooser). Shows a toast when no file is given.
         */
        public final void viewVideo(Context context, File file) {
            if (file != null) {
                try {
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    Intent intentView = new Intent(Intent.ACTION_VIEW);
                    Uri srcUri = Uri.fromFile(file);
                    intentView.setDataAndType(srcUri, "video/*");
                    // NEW_TASK lets this start from a non-Activity context.
                    intentView.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentView);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, context.getString(R.string.notSupport), Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            } else {
                // Only a null file shows this message; whether the file exists on disk is not
                // checked.
                Toast.makeText(context, context.getString(R.string.FileNotExists), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Open the platform's pick flow (GET_CONTENT with {@code video/*}).
         */
        public final void pickVideo(Activity activity, int requestCode) {
            try {
                Intent intent = new Intent();
                intent.setType("video/*");
                // Same string as Intent.ACTION_GET_CONTENT.
                intent.setAction("android.intent.action.GET_CONTENT");
                // The chosen video comes back to the activity's onActivityResult with this
                // requestCode. Any failure here is only logged.
                activity.startActivityForResult(Intent.createChooser(intent, "Select Video"), requestCode);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Send the file to a share target chosen by the user.
         */
        public final void shareFile(Context context, File file) {
            try {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                // SEND_MULTIPLE is used even for one file, with a one-element list, and the type
                // is always application/mp4 whatever the file is.
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                ArrayList<Uri> uris = new ArrayList<>();
                Uri srcUri = Uri.fromFile(file);
                uris.add(srcUri);
                shareIntent.setType("application/mp4");
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                context.startActivity(Intent.createChooser(shareIntent, "Share File"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, context.getString(R.string.notSupport), Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
        }

        /**
         * Share several files at once.
         * @param asMp4 true for application/mp4, false for application/octet-stream
         */
        public final void shareFiles(Context context, List<? extends File> files, boolean asMp4) {
            try {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                ArrayList<Uri> uris = new ArrayList<>();
                // An empty list still opens the chooser, with no streams attached.
                for (File file : files) {
                    Uri srcUri = Uri.fromFile(file);
                    uris.add(srcUri);
                }
                shareIntent.setType("application/mp4");
                if (!asMp4) {
                    // Overwrites the mp4 type set just above, so the last setType wins.
                    shareIntent.setType("application/octet-stream");
                }
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                context.startActivity(Intent.createChooser(shareIntent, "Share File"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, context.getString(R.string.notSupport), Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
        }

        /**
         * Open the image at the given path in an image viewer.
         */
        public final void viewImage(Context context, String path) {
            try {
                Uri local = Uri.parse("file://" + path);
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(local, "image/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, context.getString(R.string.notSupport), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    public static final IntentLauncher Companion = new IntentLauncher();
}

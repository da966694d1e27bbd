/*
 * Exercises the app's media helpers under Robolectric. It checks permissions against shadow grants
 * and formats sizes and durations under a fixed US locale. It runs the file helpers on a sized
 * temp file with shadow metadata, and checks where snapshot files land on the primary storage
 * volume and on a second one.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.draverel.video.recorder.background.common.util.FileKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {

    @Test
    public void storageNeedsReadAndWriteWhileRecordingNeedsAllFour() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertFalse(PermissionHelper.Companion.hasStoragePermissions(app));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(PermissionHelper.Companion.hasStoragePermissions(app));
        // With storage granted but neither RECORD_AUDIO nor CAMERA, the full permission check
        // still fails.
        assertFalse(PermissionHelper.Companion.hasAllPermissions(app));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        assertTrue(PermissionHelper.Companion.hasAllPermissions(app));
    }

    @Test
    public void sizesAndDurationsAreFormattedForTheGallery() throws Exception {
        // Pinning the locale keeps the decimal separator a dot, so "3.00 GB" and "1.50 MB" match.
        Locale.setDefault(Locale.US);
        assertEquals("500 byte", Formatters.Companion.formatFileSize(500));
        // 1536 bytes is 1.5 KB yet prints as "1 KB" with no decimals, while 3 << 30 bytes (exactly
        // 3 GB) prints with two decimals.
        assertEquals("1 KB", Formatters.Companion.formatFileSize(1536));
        assertEquals("3.00 GB", Formatters.Companion.formatFileSize(3L << 30));
        // 3,725,000 ms is 1 h 2 min 5 s; formatTimeHms pads the hours and drops them when they are
        // zero, so 125,000 ms becomes "02:05".
        assertEquals("01:02:05", Formatters.Companion.formatTimeHms(3_725_000));
        assertEquals("02:05", Formatters.Companion.formatTimeHms(125_000));
        // formatElapsed leaves hours unpadded (3,750,000 ms is 1 h 2 min 30 s) and truncates below
        // a second, so 500 ms gives "00:00".
        assertEquals("1:02:30", DurationFormatters.Companion.formatElapsed(3_750_000));
        assertEquals("00:58", DurationFormatters.Companion.formatElapsed(58_000));
        assertEquals("00:00", DurationFormatters.Companion.formatElapsed(500));

        File video = File.createTempFile("clip", ".mp4");
        try (RandomAccessFile raf = new RandomAccessFile(video, "rw")) {
            // 1536 × 1024 = 1,572,864 bytes, which the file helper shows as 1.50 MB.
            raf.setLength(1536L * 1024);
        }
        assertEquals("1.50 MB", FileKt.formatFileSize(video));
        // With no metadata registered for the path, the duration helper answers 0 instead of
        // failing.
        assertEquals(0L, FileKt.getVideoDurationMs(video));
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), 9, "61000");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), 18, "1920");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), 19, "1080");
        // Once metadata exists for the file's absolute path, the retriever shadow supplies it to
        // the helpers.
        assertEquals(61_000L, FileKt.getVideoDurationMs(video));
        // Height first: the gallery's quality table is keyed this way ("1080x1920" is QUALITY_1080P).
        assertEquals("1080x1920", FileKt.getVideoResolution(video));
        assertTrue(FileKt.deleteFile(video));
        // A second delete of a file that is already gone reports false.
        assertFalse(FileKt.deleteFile(video));
    }

    @Test
    public void snapshotsGoToTheirDcimFolders() {
        Application app = RuntimeEnvironment.getApplication();
        // The call with 0 and true lands under DCIM/Video Snapshots and the one with 1 and false
        // under Photo Snapshots; each file keeps the name it was given.
        File video = SnapshotFiles.createSnapshotFile(app, 0, "a.mp4", true);
        File photo = SnapshotFiles.createSnapshotFile(app, 1, "b.jpg", false);
        assertEquals("Video Snapshots", video.getParentFile().getName());
        assertEquals("DCIM", video.getParentFile().getParentFile().getName());
        assertTrue(video.getParentFile().isDirectory());
        assertEquals("a.mp4", video.getName());
        assertEquals("Photo Snapshots", photo.getParentFile().getName());
        assertTrue(photo.getParentFile().isDirectory());
        assertEquals("b.jpg", photo.getName());
    }

    /** A second volume as the platform lists it: its entry is null while it is unmounted. */
    private static Context withSecondVolume(File second) {
        Application app = RuntimeEnvironment.getApplication();
        return new ContextWrapper(app) {
            @Override
            public File[] getExternalFilesDirs(String type) {
                return new File[]{app.getExternalFilesDir(type), second};
            }
        };
    }

    @Test
    public void secondVolumeIsUsedInsideTheAppFolderOnlyWhileMounted() {
        // With the second entry null, the helper falls back to the public DCIM folder.
        File publicFolder = SnapshotFiles.createSnapshotFile(withSecondVolume(null), 0, "a.mp4", true).getParentFile();
        assertEquals("DCIM", publicFolder.getParentFile().getName());
        File appFolder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage/SD/Android/data/app/files");
        File video = SnapshotFiles.createSnapshotFile(withSecondVolume(appFolder), 0, "a.mp4", true);
        // With a mounted second volume, the file goes to DCIM/Video Snapshots inside that volume's
        // app folder, and the helper creates the folder.
        assertEquals(new File(appFolder, "DCIM/Video Snapshots/a.mp4"), video);
        assertTrue(video.getParentFile().isDirectory());
    }
}

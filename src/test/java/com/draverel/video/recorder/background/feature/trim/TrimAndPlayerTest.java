/*
 * Runs the trim flow end to end and checks the video player screen. TimedExtractor replaces
 * Robolectric's MediaExtractor shadow for the trim test, so sample times advance one second per
 * sample and the trimmer's time range selects a known number of samples. The trim test chains
 * three steps: TrimmerActivity starts VideoTrimmerActivity for a result; that screen is built from
 * the same intent and polled until it finishes with the trimmed path; the result is then fed back
 * to TrimmerActivity, which toasts, opens the file and finishes. The player tests register media
 * info or an exception for a file path with ShadowMediaPlayer before building PlayVideoActiviy, so
 * preparing it either succeeds or fails.
 */
package com.draverel.video.recorder.background.feature.trim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.feature.video.PlayVideoActiviy;
import com.gowtham.library.utils.VideoTrimmerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TrimAndPlayerTest {

    /** Robolectric's extractor gives every sample time 0; here sample n is at n seconds. */
    @Implements(MediaExtractor.class)
    public static class TimedExtractor extends ShadowMediaExtractor {
        /**
         * Counts how many times advance has been called since the last selectTrack; it is the
         * index of the current sample.
         */
        private long sample;

        @Implementation
        protected void selectTrack(int index) {
            super.selectTrack(index);
            // Resetting here makes each newly selected track start again at time 0.
            sample = 0;
        }

        @Implementation
        protected boolean advance() {
            // The counter moves before delegating, so it also moves on the call where super
            // reports no further sample.
            sample++;
            return super.advance();
        }

        @Implementation
        protected long getSampleTime() {
            // Sample n is reported as n seconds in microseconds, for example 30 gives 30,000,000.
            return sample * 1_000_000L;
        }
    }

    /**
     * Writes the given bytes into the app's external files directory; the shadows key on the path,
     * not on the contents.
     */
    private static File video(String name, byte[] samples) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(samples);
        }
        return file;
    }

    @Test
    @Config(shadows = TimedExtractor.class)
    public void cutReturnsAShorterTrimmedFileAndOpensIt() throws Exception {
        // 60 one-second samples of 10 bytes each.
        File source = video("long.mp4", new byte[600]);
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 10);
        // The track is registered under the file Uri string, so the trimmer must open that same
        // data source for the extractor to find the track.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(Uri.fromFile(source).toString()), format, new byte[600]);

        // EXTRA_VIDEO_PATH carries a Uri string from TrimUtils.getVideoUri, not a raw file path.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrimmerActivity.class)
                .putExtra("EXTRA_VIDEO_PATH", TrimUtils.getVideoUri(RuntimeEnvironment.getApplication(), source).toString());
        TrimmerActivity trimmer = Robolectric.buildActivity(TrimmerActivity.class, open).setup().get();
        Intent toTrimmer = shadowOf(trimmer).getNextStartedActivityForResult().intent;
        assertEquals(VideoTrimmerActivity.class.getName(), toTrimmer.getComponent().getClassName());

        VideoTrimmerActivity screen = Robolectric.buildActivity(VideoTrimmerActivity.class, toTrimmer).setup().get();
        // Polls up to 500 times, about 5 seconds; the sleep lets trimming run off the main thread
        // and the idle delivers the finish it posts.
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        File trimmed = new File(result.getStringExtra("trimmed_video_path"));
        // Samples at 0..30 s are kept: the first "max" (30) seconds TrimmerActivity asks for.
        assertEquals(310, trimmed.length());
        // Samples 0 through 30 are 31 samples of 10 bytes, which gives the 310 bytes asserted
        // above, below the 600-byte source.
        assertTrue(trimmed.length() < source.length());

        // The result is returned under the intent TrimmerActivity started, so it matches its
        // pending request.
        shadowOf(trimmer).receiveResult(toTrimmer, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(trimmer.getString(R.string.Trim_video_done), ShadowToast.getTextOfLatestToast());
        // On success TrimmerActivity views the trimmed file through a file Uri and finishes
        // itself.
        Intent view = shadowOf(trimmer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(trimmed), view.getData());
        assertTrue(trimmer.isFinishing());
    }

    private static PlayVideoActiviy play(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActiviy.class).putExtra("file_path", file.getPath());
        return Robolectric.buildActivity(PlayVideoActiviy.class, intent).setup().get();
    }

    @Test
    public void playerPlaysTheFileAndTapsToggleControls() throws IOException {
        File file = video("ok.mp4", new byte[100]);
        // MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay, so the player
        // prepares without error and shows no toast.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        PlayVideoActiviy player = play(file);
        assertNull(ShadowToast.getTextOfLatestToast());
        View controls = player.findViewById(R.id.relativeOption);
        // The controls and the thumbnail both start hidden; the first tap on the video shows the
        // controls.
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.imageThumbVideo).getVisibility());
        player.findViewById(R.id.videoView).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        player.findViewById(R.id.videoView).performClick();
        // The second tap is checked only as not VISIBLE, so hiding them as GONE or INVISIBLE both
        // pass.
        assertNotEquals(View.VISIBLE, controls.getVisibility());
        player.findViewById(R.id.linearBack).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerShowsFileErrorForAFileItCannotOpen() throws IOException {
        File file = video("bad.mp4", new byte[3]);
        // The registered exception makes setting this path as the data source fail, so the player
        // shows FileError and leaves the controls visible.
        ShadowMediaPlayer.addException(DataSource.toDataSource(file.getPath()), new IOException("not a video"));
        PlayVideoActiviy player = play(file);
        assertEquals(player.getString(R.string.FileError), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, player.findViewById(R.id.relativeOption).getVisibility());
    }
}

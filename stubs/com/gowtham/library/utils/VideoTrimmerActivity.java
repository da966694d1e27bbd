/*
 * Stand-in for the trimming screen of the video trimmer library com.gowtham.library
 * (android-video-trimmer), which no registry here serves. It copies the first "max" seconds (never
 * less than "min") of the video's audio and video tracks into a new MP4 with MediaExtractor and
 * MediaMuxer, and returns the new file's path under TrimVideo.TRIMMED_VIDEO_PATH.
 */
package com.gowtham.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import com.backgroundvideorecorder.videosnapshorts.R;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoTrimmerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trimmer_stand_in);
        String video = getIntent().getStringExtra(TrimVideo.VIDEO_URI);
        long minSeconds = getIntent().getLongExtra(TrimVideo.MIN_SECONDS, 0);
        long maxSeconds = getIntent().getLongExtra(TrimVideo.MAX_SECONDS, 0);
        long seconds = Math.max(minSeconds, maxSeconds);
        ((TextView) findViewById(R.id.textTrimming)).setText(getString(R.string.trimming_first_seconds, seconds));
        Uri source = Uri.parse(video);
        if (source.getScheme() == null) {
            source = Uri.fromFile(new File(video));
        }
        File target = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "trimmed_" + System.currentTimeMillis() + ".mp4");
        Uri from = source;
        new Thread(() -> {
            Intent result = null;
            try {
                trim(this, from, target, seconds * 1_000_000L);
                result = new Intent().putExtra(TrimVideo.TRIMMED_VIDEO_PATH, target.getPath());
            } catch (IOException | RuntimeException e) {
                Log.e("VideoTrimmer", "trim failed", e);
                target.delete();
            }
            Intent data = result;
            runOnUiThread(() -> {
                setResult(data != null ? RESULT_OK : RESULT_CANCELED, data);
                finish();
            });
        }).start();
    }

    /** Copies every audio and video sample up to endUs into target. */
    static void trim(Context context, Uri source, File target, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(context, source, null);
            muxer = new MediaMuxer(target.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 0;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) continue;
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize > 0 ? bufferSize : 1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (int i = 0; i < tracks.length; i++) {
                if (tracks[i] < 0) continue;
                extractor.selectTrack(i);
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                while (true) {
                    buffer.clear();
                    int size = extractor.readSampleData(buffer, 0);
                    long timeUs = extractor.getSampleTime();
                    if (size < 0 || timeUs > endUs) break;
                    info.set(0, size, timeUs, extractor.getSampleFlags());
                    muxer.writeSampleData(tracks[i], buffer, info);
                    extractor.advance();
                }
                extractor.unselectTrack(i);
            }
            muxer.stop();
        } finally {
            if (muxer != null) muxer.release();
            extractor.release();
        }
    }
}

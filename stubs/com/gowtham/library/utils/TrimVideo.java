/*
 * Stand-in for TrimVideo of the video trimmer library com.gowtham.library (android-video-trimmer),
 * which no registry here serves. Only the members TrimmerActivity calls. Its screen,
 * VideoTrimmerActivity, keeps the first "max" seconds of the video instead of letting the user
 * pick the range.
 */
package com.gowtham.library.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public final class TrimVideo {
    public static final String TRIMMED_VIDEO_PATH = "trimmed_video_path";
    static final String VIDEO_URI = "video_uri";
    static final String MIN_SECONDS = "min_seconds";
    static final String MAX_SECONDS = "max_seconds";

    private TrimVideo() {
    }

    /** uri: the video as a Uri string (content:// or file://) or a plain file path. */
    public static ActivityBuilder activity(String uri) {
        return new ActivityBuilder(uri);
    }

    /** The trimmed file's path from the trimmer screen's result. */
    public static String getTrimmedVideoPath(Intent intent) {
        return intent.getStringExtra(TRIMMED_VIDEO_PATH);
    }

    public static final class ActivityBuilder {
        private final String uri;
        private long minSeconds;
        private long maxSeconds;

        ActivityBuilder(String uri) {
            this.uri = uri;
        }

        /** The stand-in only knows MIN_MAX_DURATION. */
        public ActivityBuilder setTrimType(TrimType trimType) {
            return this;
        }

        /** The stand-in's screen has one language. */
        public ActivityBuilder setLocal(String local) {
            return this;
        }

        public ActivityBuilder setMinToMax(long minSeconds, long maxSeconds) {
            this.minSeconds = minSeconds;
            this.maxSeconds = maxSeconds;
            return this;
        }

        /** Opens the trimmer screen; its result reaches the launcher's callback. */
        public void start(Activity activity, ActivityResultLauncher<Intent> launcher) {
            launcher.launch(new Intent(activity, VideoTrimmerActivity.class)
                    .putExtra(VIDEO_URI, uri)
                    .putExtra(MIN_SECONDS, minSeconds)
                    .putExtra(MAX_SECONDS, maxSeconds));
        }
    }
}

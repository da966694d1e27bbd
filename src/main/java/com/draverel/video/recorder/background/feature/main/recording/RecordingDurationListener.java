/*
 * Rx Consumer that casts each emitted value to Long and passes it with its fragment to
 * RecordingFragment.onTimerChanged.
 */
package com.draverel.video.recorder.background.feature.main.recording;

import io.reactivex.functions.Consumer;

public final class RecordingDurationListener implements Consumer {
    public final RecordingFragment fragment;

    public RecordingDurationListener(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void accept(Object time) {
        // A value that is not a Long throws ClassCastException here.
        RecordingFragment.onTimerChanged(this.fragment, (Long) time);
    }
}

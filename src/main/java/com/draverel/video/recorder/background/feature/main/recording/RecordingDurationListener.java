package com.draverel.video.recorder.background.feature.main.recording;

/**
 * Casts each value to Long for onTimerChanged. Values of any other type throw ClassCastException.
 */
public final class RecordingDurationListener implements f.a.l.d_2 {
    public final RecordingFragment fragment;

    public RecordingDurationListener(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void a(Object obj) {
        RecordingFragment.onTimerChanged(this.fragment, (Long) obj);
    }
}

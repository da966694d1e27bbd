package com.draverel.video.recorder.background.feature.main.recording;

/**
 * Runnable that re-enables clicks on the held fragment when it runs.
 */
public final class SetupRunnable implements Runnable {
    public final RecordingFragment fragment;

    public SetupRunnable(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void run() {
        RecordingFragment.StartRecordingAction.enableClickStatic(this.fragment);
    }
}

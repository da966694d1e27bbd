/*
 * Ends the record button's click lock; RecordingFragment posts it to its main-thread handler one
 * second after each accepted tap.
 */
package com.draverel.video.recorder.background.feature.main.recording;

/**
 * Runnable that re-enables clicks on the held fragment when it runs.
 */
public final class RecordingClickEnableTask implements Runnable {
    public final RecordingFragment fragment;

    public RecordingClickEnableTask(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void run() {
        // It only sets clickEnabled back to true.
        RecordingFragment.ClickEnabler.enableClick(this.fragment);
    }
}

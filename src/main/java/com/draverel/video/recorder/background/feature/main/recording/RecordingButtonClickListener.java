/*
 * Connects the record button to the recording screen's static tap handler.
 */
package com.draverel.video.recorder.background.feature.main.recording;

import android.view.View;

/**
 * Forwards clicks to RecordingFragment.onRecordButtonClick and keeps a strong reference to the
 * fragment.
 */
public final class RecordingButtonClickListener implements View.OnClickListener {
    public final RecordingFragment fragment;

    public RecordingButtonClickListener(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void onClick(View view) {
        // The handler drops the tap while the one-second lock from an earlier tap is active;
        // otherwise it sets the lock and toggles recording.
        RecordingFragment.onRecordButtonClick(this.fragment, view);
    }
}

package com.draverel.video.recorder.background.feature.main.recording;

import android.view.View;

/**
 * Forwards clicks to RecordingFragment.onButtonClick and keeps a strong reference to the fragment.
 */
public final class SetupClickListener implements View.OnClickListener {
    public final RecordingFragment fragment;

    public SetupClickListener(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override
    public final void onClick(View view) {
        RecordingFragment.onButtonClick(this.fragment, view);
    }
}

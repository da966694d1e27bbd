package com.draverel.video.recorder.background.feature.support;

import android.view.View;

/**
 * Click listener for the feedback button. It forwards to SupportActivity.onEmailClick, which opens
 * a mailto intent.
 */
public final class SupportFeedbackClickListener implements View.OnClickListener {
    public final SupportActivity activity;

    public SupportFeedbackClickListener(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SupportActivity.onEmailClick(this.activity, view);
    }
}

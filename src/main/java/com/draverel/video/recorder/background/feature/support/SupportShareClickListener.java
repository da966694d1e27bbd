package com.draverel.video.recorder.background.feature.support;

import android.view.View;

/**
 * Click listener for the share button. It forwards to SupportActivity.onShareClick, which sends a
 * plain-text intent.
 */
public final class SupportShareClickListener implements View.OnClickListener {
    public final SupportActivity activity;

    public SupportShareClickListener(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SupportActivity.onShareClick(this.activity, view);
    }
}

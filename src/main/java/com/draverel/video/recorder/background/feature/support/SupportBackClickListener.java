package com.draverel.video.recorder.background.feature.support;

import android.view.View;

/**
 * Click listener for the back image. It forwards to SupportActivity.onBackClick, which calls
 * onBackPressed.
 */
public final class SupportBackClickListener implements View.OnClickListener {
    public final SupportActivity activity;

    public SupportBackClickListener(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SupportActivity.onBackClick(this.activity, view);
    }
}

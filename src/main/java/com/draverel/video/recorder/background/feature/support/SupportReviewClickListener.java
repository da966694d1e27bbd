package com.draverel.video.recorder.background.feature.support;

import android.view.View;

/**
 * Click listener for the review button. It forwards to SupportActivity.onRateClick, which shows
 * the rating dialog.
 */
public final class SupportReviewClickListener implements View.OnClickListener {
    public final SupportActivity activity;

    public SupportReviewClickListener(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SupportActivity.onRateClick(this.activity, view);
    }
}

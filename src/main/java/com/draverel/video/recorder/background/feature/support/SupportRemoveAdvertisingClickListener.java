package com.draverel.video.recorder.background.feature.support;

import android.view.View;

/**
 * Click listener for the remove-advertising button. It forwards to SupportActivity.onUpgradeClick,
 * which starts IapActivity.
 */
public final class SupportRemoveAdvertisingClickListener implements View.OnClickListener {
    public final SupportActivity activity;

    public SupportRemoveAdvertisingClickListener(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SupportActivity.onUpgradeClick(this.activity, view);
    }
}

/*
 * Adapter that maps video-stabilization row clicks to SettingActivity's static handler, holding
 * only the activity it was built with.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onVideoStabilizationClick for the held
 * activity.
 */
public final class SettingVideoStabilizationClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    /**
     * No null check; the reference is stored exactly as passed.
     */
    public SettingVideoStabilizationClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity.onVideoStabilizationClick(this.activity, view);
    }
}

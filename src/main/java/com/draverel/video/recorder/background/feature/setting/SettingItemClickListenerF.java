package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a tap to SettingActivity.dispatchFifthItemClick and keeps the activity reference.
 */
public final class SettingItemClickListenerF implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingItemClickListenerF(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.dispatchFifthItemClick(this.activity, view);
    }
}

package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a tap to SettingActivity.dispatchSecondItemClick and keeps the activity reference.
 */
public final class SettingItemClickListenerC implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingItemClickListenerC(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.dispatchSecondItemClick(this.activity, view);
    }
}

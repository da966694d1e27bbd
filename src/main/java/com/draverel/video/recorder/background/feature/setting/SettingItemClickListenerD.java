package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a tap to SettingActivity.dispatchFourthItemClick and keeps the activity reference.
 */
public final class SettingItemClickListenerD implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingItemClickListenerD(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.dispatchFourthItemClick(this.activity, view);
    }
}

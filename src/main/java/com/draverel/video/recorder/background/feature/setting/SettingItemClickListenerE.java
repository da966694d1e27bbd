package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a tap to SettingActivity.dispatchThirdItemClick and keeps the activity reference.
 */
public final class SettingItemClickListenerE implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingItemClickListenerE(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.dispatchThirdItemClick(this.activity, view);
    }
}

package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a tap to SettingActivity.dispatchFirstItemClick and keeps the activity reference.
 */
public final class SettingItemClickListenerB implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingItemClickListenerB(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.dispatchFirstItemClick(this.activity, view);
    }
}

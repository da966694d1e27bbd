package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onClickG0 for the held
 * activity.
 */
public final class SettingClickG0 implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickG0(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity.onClickG0(this.activity, view);
    }
}

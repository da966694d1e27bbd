package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onClickI0 for the held
 * activity.
 */
public final class SettingClickI0 implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickI0(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity.onClickI0(this.activity, view);
    }
}

package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onClickJ0 for the held
 * activity.
 */
public final class SettingClickJ0 implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickJ0(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity.onClickJ0(this.activity, view);
    }
}

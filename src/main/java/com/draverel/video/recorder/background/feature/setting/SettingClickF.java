package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onClickF for the held
 * activity.
 */
public final class SettingClickF implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickF(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity.onClickF(this.activity, view);
    }
}

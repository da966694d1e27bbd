package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onClickI for the held
 * activity.
 */
public final class SettingClickI implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickI(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity.onClickI(this.activity, view);
    }
}

/*
 * Adapter that sends verify-user row clicks to a static SettingActivity handler, keeping the
 * activity captured at construction.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a tap to SettingActivity.onVerifyUserClick and keeps the activity reference.
 */
public final class SettingVerifyUserClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingVerifyUserClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is checked here; the static handler receives the click as is.
        SettingActivity.onVerifyUserClick(this.activity, view);
    }
}

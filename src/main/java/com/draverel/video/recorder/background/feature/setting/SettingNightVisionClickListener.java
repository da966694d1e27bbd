/*
 * Adapter that maps night-vision row clicks to SettingActivity's static handler, with the target
 * activity captured once at construction.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a tap to SettingActivity.onNightVisionClick and keeps the activity reference.
 */
public final class SettingNightVisionClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingNightVisionClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // The handler gets the activity as an explicit argument because it is static.
        SettingActivity.onNightVisionClick(this.activity, view);
    }
}

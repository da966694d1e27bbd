/*
 * Adapter that connects one settings row to SettingActivity's static handler for hiding videos
 * from the system, holding the activity in a final field.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a tap to SettingActivity.onHideVideoFromSystemClick and keeps the activity reference.
 */
public final class SettingHideVideoFromSystemClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingHideVideoFromSystemClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // No work is done here; all behaviour lives in the static method.
        SettingActivity.onHideVideoFromSystemClick(this.activity, view);
    }
}

/*
 * Lets the flash-camera row reach SettingActivity's static click handler; the listener carries no
 * state beyond the activity reference.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onFlashCameraClick for the held
 * activity.
 */
public final class SettingFlashCameraClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingFlashCameraClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each click is forwarded at once, with no debounce or filtering here.
        SettingActivity.onFlashCameraClick(this.activity, view);
    }
}

/*
 * Adapter that forwards vibrate-on-start row clicks into SettingActivity's static handler, with
 * the target activity bound once.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onVibrateStartClick for the held
 * activity.
 */
public final class SettingVibrateStartClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    /**
     * Holds the given activity for as long as the view keeps this listener registered.
     */
    public SettingVibrateStartClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity.onVibrateStartClick(this.activity, view);
    }
}

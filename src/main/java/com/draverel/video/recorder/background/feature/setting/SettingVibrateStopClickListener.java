/*
 * Adapter that forwards vibrate-on-stop row clicks into a static SettingActivity handler, distinct
 * from the start handler though built the same way.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onVibrateStopClick for the held
 * activity.
 */
public final class SettingVibrateStopClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingVibrateStopClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes the activity first and the clicked view second, matching the handler's parameter
        // order.
        SettingActivity.onVibrateStopClick(this.activity, view);
    }
}

/*
 * Adapter that wires the show-timer row to a static SettingActivity handler, passing the stored
 * activity and clicked view on each tap.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onShowTimerClick for the held
 * activity.
 */
public final class SettingShowTimerClickListener implements View.OnClickListener {
    /**
     * Final, so each listener serves exactly one activity for its whole life.
     */
    public final SettingActivity activity;

    public SettingShowTimerClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity.onShowTimerClick(this.activity, view);
    }
}

/*
 * Adapter that sends do-not-disturb row clicks to a static SettingActivity handler, with the
 * activity stored once in a final field.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a do-not-disturb row tap to SettingActivity.onDoNotDisturbClick and keeps the activity reference.
 */
public final class SettingDoNotDisturbClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingDoNotDisturbClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Passes the clicked view through unchanged, along with the stored activity.
        SettingActivity.onDoNotDisturbClick(this.activity, view);
    }
}

/*
 * Adapter that hands sound-record row clicks to SettingActivity's static handler, with no state
 * besides the activity set in the constructor.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onSoundRecordClick for the held
 * activity.
 */
public final class SettingSoundRecordClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingSoundRecordClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every click is forwarded; repeated taps reach the handler once each.
        SettingActivity.onSoundRecordClick(this.activity, view);
    }
}

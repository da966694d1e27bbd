/*
 * Adapter that lets the pause-and-resume row call SettingActivity's static click handler, carrying
 * only the activity reference it was constructed with.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onPauseAndResumeClick for the held
 * activity.
 */
public final class SettingPauseAndResumeClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    /**
     * The activity is fixed here; a listener cannot be pointed at a different one later.
     */
    public SettingPauseAndResumeClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity.onPauseAndResumeClick(this.activity, view);
    }
}

/*
 * Turns a tap on the settings control into a call to openSettingsOrAd on the main activity.
 */
package com.draverel.video.recorder.background.feature.main;

import android.view.View;

/**
 * Forwards clicks to MainActivity.openSettingsOrAd and keeps a strong reference to the activity.
 */
public final class MainActivitySettingClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivitySettingClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is both the receiver and the first argument, and the tapped view comes
        // second.
        this.activity.openSettingsOrAd(this.activity, view);
    }
}

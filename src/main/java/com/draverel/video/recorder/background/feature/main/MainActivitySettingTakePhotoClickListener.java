/*
 * Turns a tap on the take-photo settings control into a call to openTakePhotoSettingsOrAd on the
 * main activity.
 */
package com.draverel.video.recorder.background.feature.main;

import android.view.View;

/**
 * Forwards clicks to MainActivity.openTakePhotoSettingsOrAd and keeps a strong reference to the
 * activity.
 */
public final class MainActivitySettingTakePhotoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivitySettingTakePhotoClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The arguments follow the other main-screen listeners: the activity as receiver and first
        // argument, then the view.
        this.activity.openTakePhotoSettingsOrAd(this.activity, view);
    }
}

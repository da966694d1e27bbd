/*
 * Adapter that forwards front-widget clicks to a static SettingTakePhotoActivity method; its only
 * state is the activity reference set in the constructor.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingTakePhotoActivity.dispatchFrontWidgetClick
 * for the held activity.
 */
public final class TakePhotoFrontWidgetClickListener implements View.OnClickListener {
    /**
     * Final, so this listener serves one activity for its whole life.
     */
    public final SettingTakePhotoActivity activity;

    public TakePhotoFrontWidgetClickListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    /**
     * Holds the activity strongly, so the activity stays reachable while the view keeps this
     * listener.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Runs on the thread that delivers the view click and does nothing but forward it.
        SettingTakePhotoActivity.dispatchFrontWidgetClick(this.activity, view);
    }
}

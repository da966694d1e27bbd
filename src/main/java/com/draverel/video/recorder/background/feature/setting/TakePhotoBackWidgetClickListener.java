/*
 * Adapter that forwards back-widget clicks to a static SettingTakePhotoActivity method, storing
 * the activity once in a final field.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingTakePhotoActivity.dispatchBackWidgetClick
 * for the held activity.
 */
public final class TakePhotoBackWidgetClickListener implements View.OnClickListener {
    /**
     * Public and final: fixed at construction and never reassigned.
     */
    public final SettingTakePhotoActivity activity;

    public TakePhotoBackWidgetClickListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    /**
     * Holds the activity strongly, so the activity stays reachable while the view keeps this
     * listener.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Forwards the clicked view unchanged; the static method receives the activity first.
        SettingTakePhotoActivity.dispatchBackWidgetClick(this.activity, view);
    }
}

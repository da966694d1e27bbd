/*
 * Adapter that connects the store-location-data row to a static SettingActivity handler, binding
 * the activity once and forwarding each click with the view that received it.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onStoreLocationDataClick for the held
 * activity.
 */
public final class SettingStoreLocationDataClickListener implements View.OnClickListener {
    /**
     * Public and final, so it can be read but never reassigned.
     */
    public final SettingActivity activity;

    public SettingStoreLocationDataClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity.onStoreLocationDataClick(this.activity, view);
    }
}

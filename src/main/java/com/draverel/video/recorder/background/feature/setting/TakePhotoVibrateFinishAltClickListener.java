/*
 * Adapter for a second vibrate-finish control, routing its clicks to a static
 * SettingTakePhotoActivity method separate from the one used by the other vibrate-finish listener.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Passes the event on to SettingTakePhotoActivity.dispatchVibrateFinishAltClick
 * for the held activity.
 */
public final class TakePhotoVibrateFinishAltClickListener implements View.OnClickListener {
    public final SettingTakePhotoActivity activity;

    /**
     * The activity is fixed here and cannot be swapped later.
     */
    public TakePhotoVibrateFinishAltClickListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingTakePhotoActivity.dispatchVibrateFinishAltClick(this.activity, view);
    }
}

/*
 * Adapter that routes vibrate-finish clicks into a static SettingTakePhotoActivity method,
 * carrying only the activity set at construction.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Passes the event on to SettingTakePhotoActivity.dispatchVibrateFinishClick
 * for the held activity.
 */
public final class TakePhotoVibrateFinishClickListener implements View.OnClickListener {
    public final SettingTakePhotoActivity activity;

    public TakePhotoVibrateFinishClickListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Forwards each click as it arrives; all behaviour lives in the static method.
        SettingTakePhotoActivity.dispatchVibrateFinishClick(this.activity, view);
    }
}

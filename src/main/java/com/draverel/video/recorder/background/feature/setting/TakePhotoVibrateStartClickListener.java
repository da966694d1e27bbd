/*
 * Adapter that routes vibrate-start clicks into a static SettingTakePhotoActivity method, holding
 * the activity it was built with in a final field.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Passes the event on to SettingTakePhotoActivity.dispatchVibrateStartClick
 * for the held activity.
 */
public final class TakePhotoVibrateStartClickListener implements View.OnClickListener {
    public final SettingTakePhotoActivity activity;

    public TakePhotoVibrateStartClickListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Activity first, clicked view second, as the dispatch method expects.
        SettingTakePhotoActivity.dispatchVibrateStartClick(this.activity, view);
    }
}

/*
 * Adapter that routes capture-mode row clicks into a static SettingTakePhotoActivity method,
 * binding the target activity once.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Passes the event on to SettingTakePhotoActivity.dispatchCaptureModeClick
 * for the held activity.
 */
public final class TakePhotoCaptureModeClickListener implements View.OnClickListener {
    public final SettingTakePhotoActivity activity;

    public TakePhotoCaptureModeClickListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each click is forwarded immediately, with no filtering of repeated taps.
        SettingTakePhotoActivity.dispatchCaptureModeClick(this.activity, view);
    }
}

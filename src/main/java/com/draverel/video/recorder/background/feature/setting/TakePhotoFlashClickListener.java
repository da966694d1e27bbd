/*
 * Adapter that links the flash row to a static dispatch method on SettingTakePhotoActivity,
 * holding only the activity it was built with.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Passes the event on to SettingTakePhotoActivity.dispatchFlashClick
 * for the held activity.
 */
public final class TakePhotoFlashClickListener implements View.OnClickListener {
    public final SettingTakePhotoActivity activity;

    /**
     * A null activity is not rejected and would be forwarded on click.
     */
    public TakePhotoFlashClickListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingTakePhotoActivity.dispatchFlashClick(this.activity, view);
    }
}

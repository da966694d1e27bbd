/*
 * Adapter that routes clicks on the back-resolution row to a static SettingTakePhotoActivity
 * method; it keeps no state other than the activity.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Passes the event on to SettingTakePhotoActivity.dispatchBackResolutionClick
 * for the held activity.
 */
public final class TakePhotoBackResolutionClickListener implements View.OnClickListener {
    public final SettingTakePhotoActivity activity;

    /**
     * Stores the reference as given, without copying or checking it.
     */
    public TakePhotoBackResolutionClickListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingTakePhotoActivity.dispatchBackResolutionClick(this.activity, view);
    }
}

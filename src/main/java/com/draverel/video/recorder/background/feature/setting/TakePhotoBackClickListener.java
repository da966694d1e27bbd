/*
 * Adapter that sends back clicks to a static dispatch method on SettingTakePhotoActivity, carrying
 * the activity set at construction.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Passes the event on to SettingTakePhotoActivity.dispatchBackClick
 * for the held activity.
 */
public final class TakePhotoBackClickListener implements View.OnClickListener {
    public final SettingTakePhotoActivity activity;

    public TakePhotoBackClickListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity goes in as an explicit argument because the dispatch method is static.
        SettingTakePhotoActivity.dispatchBackClick(this.activity, view);
    }
}

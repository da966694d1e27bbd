/*
 * Adapter that routes clicks on the front-resolution row to a static SettingTakePhotoActivity
 * method, the counterpart of the back-resolution listener.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Passes the event on to SettingTakePhotoActivity.dispatchFrontResolutionClick
 * for the held activity.
 */
public final class TakePhotoFrontResolutionClickListener implements View.OnClickListener {
    public final SettingTakePhotoActivity activity;

    public TakePhotoFrontResolutionClickListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Passes activity then view, the same order used by every dispatch method in this group.
        SettingTakePhotoActivity.dispatchFrontResolutionClick(this.activity, view);
    }
}

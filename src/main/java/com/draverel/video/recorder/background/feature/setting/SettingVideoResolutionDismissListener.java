/*
 * Adapter that reports the closing of the video-resolution dialog to a static SettingActivity
 * handler, giving it the stored activity and the dialog that closed.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

/**
 * On any dialog dismiss, forwards to SettingActivity.onVideoResolutionDialogDismiss with the activity
 * it holds.
 */
public final class SettingVideoResolutionDismissListener implements DialogInterface.OnDismissListener {
    public final SettingActivity activity;

    public SettingVideoResolutionDismissListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Runs after any dismissal, cancelled or not, so the handler cannot rely on a choice
        // having been made.
        SettingActivity.onVideoResolutionDialogDismiss(this.activity, dialogInterface);
    }
}

/*
 * Adapter that tells a static SettingTakePhotoActivity method when the front-resolution dialog
 * closes, passing the activity captured at construction and the closed dialog.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

/**
 * Passes the event on to SettingTakePhotoActivity.dispatchFrontResolutionDialogDismiss
 * for the held activity.
 */
public final class TakePhotoFrontResolutionDismissListener implements DialogInterface.OnDismissListener {
    public final SettingTakePhotoActivity activity;

    public TakePhotoFrontResolutionDismissListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Fires for every dismissal, including a cancel; the dialog is forwarded as given.
        SettingTakePhotoActivity.dispatchFrontResolutionDialogDismiss(this.activity, dialogInterface);
    }
}

/*
 * Adapter that reports each close of the back-resolution dialog to a static
 * SettingTakePhotoActivity method, together with the activity bound at construction.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

/**
 * Passes the event on to SettingTakePhotoActivity.dispatchBackResolutionDialogDismiss
 * for the held activity.
 */
public final class TakePhotoBackResolutionDismissListener implements DialogInterface.OnDismissListener {
    public final SettingTakePhotoActivity activity;

    public TakePhotoBackResolutionDismissListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Called by the framework on every dismissal, cancelled or not; the dialog is forwarded
        // unchanged as the second argument.
        SettingTakePhotoActivity.dispatchBackResolutionDialogDismiss(this.activity, dialogInterface);
    }
}

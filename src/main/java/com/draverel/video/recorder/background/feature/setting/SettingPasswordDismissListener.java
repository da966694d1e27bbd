/*
 * Adapter that forwards each close of the password dialog to a static SettingActivity handler,
 * together with the activity captured when the listener was made.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

/**
 * On any dialog dismiss, forwards to SettingActivity.onPasswordDialogDismiss with the activity
 * it holds.
 */
public final class SettingPasswordDismissListener implements DialogInterface.OnDismissListener {
    public final SettingActivity activity;

    public SettingPasswordDismissListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Fires on every dismissal, so the handler runs even when the dialog is cancelled rather
        // than confirmed.
        SettingActivity.onPasswordDialogDismiss(this.activity, dialogInterface);
    }
}

/*
 * Adapter that reports each close of the shortcut-icon dialog to a static SettingTakePhotoActivity
 * method, giving it the stored activity and the dialog.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

/**
 * Passes the event on to SettingTakePhotoActivity.dispatchShortcutIconDialogDismiss
 * for the held activity.
 */
public final class TakePhotoShortcutIconDismissListener implements DialogInterface.OnDismissListener {
    public final SettingTakePhotoActivity activity;

    public TakePhotoShortcutIconDismissListener(SettingTakePhotoActivity settingTakePhotoActivity) {
        this.activity = settingTakePhotoActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Called on every dismissal, whether cancelled or closed in code, so the handler must not
        // assume a selection was made.
        SettingTakePhotoActivity.dispatchShortcutIconDialogDismiss(this.activity, dialogInterface);
    }
}

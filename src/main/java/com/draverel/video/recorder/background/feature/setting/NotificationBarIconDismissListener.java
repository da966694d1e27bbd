/*
 * Forwards a dialog's dismiss event, with the dialog, to the static
 * SettingNotificationActivity.onIconDialogDismissed, passing the activity given at construction so
 * the static handler knows which screen to act on.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

public final class NotificationBarIconDismissListener implements DialogInterface.OnDismissListener {
    public final SettingNotificationActivity activity;

    public NotificationBarIconDismissListener(SettingNotificationActivity settingNotificationActivity) {
        this.activity = settingNotificationActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        SettingNotificationActivity.onIconDialogDismissed(this.activity, dialogInterface);
    }
}

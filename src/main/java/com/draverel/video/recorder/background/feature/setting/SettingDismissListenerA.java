package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

/**
 * On any dialog dismiss, forwards to SettingActivity.dispatchFirstDialogDismiss with the activity
 * it holds.
 */
public final class SettingDismissListenerA implements DialogInterface.OnDismissListener {
    public final SettingActivity activity;

    public SettingDismissListenerA(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SettingActivity.dispatchFirstDialogDismiss(this.activity, dialogInterface);
    }
}

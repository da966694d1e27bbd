package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

/**
 * On any dialog dismiss, forwards to SettingActivity.dispatchSecondDialogDismiss with the activity
 * it holds.
 */
public final class SettingDismissListenerB implements DialogInterface.OnDismissListener {
    public final SettingActivity activity;

    public SettingDismissListenerB(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SettingActivity.dispatchSecondDialogDismiss(this.activity, dialogInterface);
    }
}

package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

/**
 * On any dialog dismiss, forwards to SettingActivity.dispatchThirdDialogDismiss with the activity
 * it holds.
 */
public final class SettingDismissListenerC implements DialogInterface.OnDismissListener {
    public final SettingActivity activity;

    public SettingDismissListenerC(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SettingActivity.dispatchThirdDialogDismiss(this.activity, dialogInterface);
    }
}

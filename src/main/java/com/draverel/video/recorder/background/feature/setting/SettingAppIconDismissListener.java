/*
 * Adapter that lets a dialog's dismiss event reach a static handler on SettingActivity, keeping
 * the target activity in one final field set at construction.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

/**
 * On any dialog dismiss, forwards to SettingActivity.onAppIconDialogDismiss with the activity
 * it holds.
 */
public final class SettingAppIconDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Never reassigned after construction; a null here is passed through to the handler unchecked.
     */
    public final SettingActivity activity;

    public SettingAppIconDismissListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SettingActivity.onAppIconDialogDismiss(this.activity, dialogInterface);
    }
}

/*
 * Adapter that reports the closing of the language dialog to a static SettingActivity handler,
 * passing along both the stored activity and the dialog that closed.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

/**
 * Dismiss listener that passes the dismissed dialog on to SettingActivity.onLanguageDialogDismiss for the held
 * activity.
 */
public final class SettingLanguageDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Set once in the constructor; the listener keeps the activity reachable for as long as the
     * dialog holds it.
     */
    public final SettingActivity activity;

    public SettingLanguageDismissListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Runs on every dismissal, whether the dialog was cancelled or closed by code.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The DialogInterface given by the framework is forwarded unchanged as the second
        // argument.
        SettingActivity.onLanguageDialogDismiss(this.activity, dialogInterface);
    }
}

/*
 * Adapter that lets the night-mode dialog report its closing to a static SettingActivity method,
 * which receives the stored activity first and the dialog second.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

/**
 * Dismiss listener that passes the dismissed dialog on to SettingActivity.onNightModeDialogDismiss for the held
 * activity.
 */
public final class SettingNightModeDismissListener implements DialogInterface.OnDismissListener {
    public final SettingActivity activity;

    /**
     * No validation; whatever activity is passed, including null, is what every later dismissal
     * forwards.
     */
    public SettingNightModeDismissListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Runs on every dismissal, whether the dialog was cancelled or closed by code.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Forwards the dismissed dialog as given, without touching its state.
        SettingActivity.onNightModeDialogDismiss(this.activity, dialogInterface);
    }
}

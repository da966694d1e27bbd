/*
 * Forwards a dialog's dismissal to SettingActivity.dispatchKeyedDialogDismiss, handing over the
 * summary key and activity this listener was built with along with the dismissed dialog.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.content.DialogInterface;

public final class SettingKeyDismissListener implements DialogInterface.OnDismissListener {
    public final String summaryKey;
    public final SettingActivity activity;

    public SettingKeyDismissListener(String summaryKey, SettingActivity settingActivity) {
        this.summaryKey = summaryKey;
        this.activity = settingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SettingActivity.dispatchKeyedDialogDismiss(this.summaryKey, this.activity, dialogInterface);
    }
}

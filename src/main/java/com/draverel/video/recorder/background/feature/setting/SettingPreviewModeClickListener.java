/*
 * Adapter that routes preview-mode row clicks into a static method on SettingActivity, holding the
 * activity it serves in a public final field.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onPreviewModeClick for the held
 * activity.
 */
public final class SettingPreviewModeClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingPreviewModeClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Static call, so the activity must be passed in as the first argument.
        SettingActivity.onPreviewModeClick(this.activity, view);
    }
}

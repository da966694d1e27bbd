/*
 * Adapter for a row in a settings dialog: each instance pairs the activity with one string, so
 * several rows can share one static handler while each click still carries its own string.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that binds one string when it is built and hands it to SettingActivity.onDialogRowClick
 * on each click.
 */
public final class SettingDialogRowClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    /**
     * May be null; no check is made, and the same reference is handed over on every click.
     */
    public final String value;

    public SettingDialogRowClickListener(SettingActivity settingActivity, String value) {
        this.activity = settingActivity;
        // The value is fixed for this listener's lifetime, so rebind a new listener if it must
        // change.
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Argument order is activity, then the bound string, then the clicked view.
        SettingActivity.onDialogRowClick(this.activity, this.value, view);
    }
}

/*
 * Adapter that turns a view click into a static call on SettingActivity, with the target activity
 * fixed when the listener is built.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a back-arrow tap to SettingActivity.onBackClick and keeps the activity reference.
 */
public final class SettingBackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBackClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed along unchanged, together with the stored activity.
        SettingActivity.onBackClick(this.activity, view);
    }
}

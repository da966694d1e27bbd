package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a footer tap to SettingActivity.dispatchFooterClick and keeps the activity reference.
 */
public final class SettingFooterClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingFooterClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.dispatchFooterClick(this.activity, view);
    }
}

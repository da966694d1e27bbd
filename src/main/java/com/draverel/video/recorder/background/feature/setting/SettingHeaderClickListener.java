package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a header tap to SettingActivity.dispatchHeaderClick and keeps the activity reference.
 */
public final class SettingHeaderClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingHeaderClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.dispatchHeaderClick(this.activity, view);
    }
}

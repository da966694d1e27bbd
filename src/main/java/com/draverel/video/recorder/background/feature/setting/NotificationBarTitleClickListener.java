package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Forwards a tap to SettingNotificationActivity.onTitleClick and holds that activity for
 * the listener's lifetime.
 */
public final class NotificationBarTitleClickListener implements View.OnClickListener {
    public final SettingNotificationActivity activity;

    public NotificationBarTitleClickListener(SettingNotificationActivity settingNotificationActivity) {
        this.activity = settingNotificationActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingNotificationActivity.onTitleClick(this.activity, view);
    }
}

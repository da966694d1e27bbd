package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Forwards a tap to SettingNotificationActivity.onCustomNotificationClick and holds that activity for
 * the listener's lifetime.
 */
public final class NotificationBarCustomClickListener implements View.OnClickListener {
    public final SettingNotificationActivity activity;

    public NotificationBarCustomClickListener(SettingNotificationActivity settingNotificationActivity) {
        this.activity = settingNotificationActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingNotificationActivity.onCustomNotificationClick(this.activity, view);
    }
}

package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Forwards a tap to SettingNotificationActivity.onContentClick and holds that activity
 * for the listener's lifetime.
 */
public final class NotificationBarContentClickListener implements View.OnClickListener {
    public final SettingNotificationActivity activity;

    public NotificationBarContentClickListener(SettingNotificationActivity settingNotificationActivity) {
        this.activity = settingNotificationActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingNotificationActivity.onContentClick(this.activity, view);
    }
}

package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Forwards a tap to SettingNotificationActivity.onDisableClickToStopClick and holds that activity
 * for the listener's lifetime.
 */
public final class NotificationBarDisableClickToStopClickListener implements View.OnClickListener {
    public final SettingNotificationActivity activity;

    public NotificationBarDisableClickToStopClickListener(SettingNotificationActivity settingNotificationActivity) {
        this.activity = settingNotificationActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingNotificationActivity.onDisableClickToStopClick(this.activity, view);
    }
}

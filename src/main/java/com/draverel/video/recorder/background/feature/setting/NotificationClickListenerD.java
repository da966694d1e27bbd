package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Forwards a tap to SettingNotificationActivity.dispatchFourthItemClick and holds that activity
 * for the listener's lifetime.
 */
public final class NotificationClickListenerD implements View.OnClickListener {
    public final SettingNotificationActivity activity;

    public NotificationClickListenerD(SettingNotificationActivity settingNotificationActivity) {
        this.activity = settingNotificationActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingNotificationActivity.dispatchFourthItemClick(this.activity, view);
    }
}

package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Forwards a tap to SettingNotificationActivity.dispatchSecondItemClick and holds that activity
 * for the listener's lifetime.
 */
public final class NotificationClickListenerB implements View.OnClickListener {
    public final SettingNotificationActivity activity;

    public NotificationClickListenerB(SettingNotificationActivity settingNotificationActivity) {
        this.activity = settingNotificationActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingNotificationActivity.dispatchSecondItemClick(this.activity, view);
    }
}

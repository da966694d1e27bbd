package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Forwards a tap to SettingNotificationActivity.dispatchFirstItemClick and holds that activity for
 * the listener's lifetime.
 */
public final class NotificationClickListenerA implements View.OnClickListener {
    public final SettingNotificationActivity activity;

    public NotificationClickListenerA(SettingNotificationActivity settingNotificationActivity) {
        this.activity = settingNotificationActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingNotificationActivity.dispatchFirstItemClick(this.activity, view);
    }
}

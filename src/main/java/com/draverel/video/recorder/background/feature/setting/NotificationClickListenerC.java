package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Forwards a tap to SettingNotificationActivity.dispatchThirdItemClick and holds that activity for
 * the listener's lifetime.
 */
public final class NotificationClickListenerC implements View.OnClickListener {
    public final SettingNotificationActivity activity;

    public NotificationClickListenerC(SettingNotificationActivity settingNotificationActivity) {
        this.activity = settingNotificationActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingNotificationActivity.dispatchThirdItemClick(this.activity, view);
    }
}

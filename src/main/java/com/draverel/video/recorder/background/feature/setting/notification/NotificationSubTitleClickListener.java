/*
 * Adapter holding one NotificationActivity and invoking an instance method on it for each click,
 * unlike the setting listeners that call static handlers.
 */
package com.draverel.video.recorder.background.feature.setting.notification;

import android.view.View;

/**
 * Click listener that passes the clicked view on to NotificationActivity.showSubTitleDialog for the
 * held activity.
 */
public final class NotificationSubTitleClickListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public NotificationSubTitleClickListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity must be non-null: the call is made on the reference itself, so null would
        // throw NullPointerException.
        this.activity.showSubTitleDialog(view);
    }
}

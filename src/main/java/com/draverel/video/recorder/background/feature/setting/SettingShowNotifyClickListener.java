/*
 * Adapter that forwards show-notify row clicks to SettingActivity's static handler, storing the
 * activity once when it is built.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onShowNotifyClick for the held
 * activity.
 */
public final class SettingShowNotifyClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    /**
     * Stores the reference as given; no copy or null check is made.
     */
    public SettingShowNotifyClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Holds the activity strongly, so the activity stays reachable while the view keeps this
     * listener.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Forwarded on the thread that delivers the click, which for view clicks is the main
        // thread.
        SettingActivity.onShowNotifyClick(this.activity, view);
    }
}

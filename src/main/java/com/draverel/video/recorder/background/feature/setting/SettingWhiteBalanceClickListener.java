/*
 * Adapter that wires the white-balance row to a static SettingActivity handler, forwarding the
 * stored activity and the clicked view on each click.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onWhiteBalanceClick for the held
 * activity.
 */
public final class SettingWhiteBalanceClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingWhiteBalanceClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Does no work itself, so changes in behaviour belong in the static handler.
        SettingActivity.onWhiteBalanceClick(this.activity, view);
    }
}

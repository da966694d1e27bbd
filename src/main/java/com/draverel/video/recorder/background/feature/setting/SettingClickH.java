package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Click listener that passes the clicked view on to SettingActivity.onClickH for the held
 * activity.
 */
public final class SettingClickH implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickH(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity.onClickH(this.activity, view);
    }
}

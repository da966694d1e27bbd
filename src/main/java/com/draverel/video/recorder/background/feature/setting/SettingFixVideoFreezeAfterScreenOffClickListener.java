/*
 * Adapter whose only job is to carry a SettingActivity reference from construction to each click
 * and hand both to a static handler.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a tap to SettingActivity.onFixVideoFreezeAfterScreenOffClick and keeps the activity reference.
 */
public final class SettingFixVideoFreezeAfterScreenOffClickListener implements View.OnClickListener {
    /**
     * Public and final: set once in the constructor, readable but never replaceable afterwards.
     */
    public final SettingActivity activity;

    public SettingFixVideoFreezeAfterScreenOffClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.onFixVideoFreezeAfterScreenOffClick(this.activity, view);
    }
}

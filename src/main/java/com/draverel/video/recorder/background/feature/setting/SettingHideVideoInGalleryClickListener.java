/*
 * Adapter that connects the hide-in-gallery row to a static SettingActivity handler; its only
 * state is the activity set in the constructor.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.view.View;

/**
 * Routes a tap to SettingActivity.onHideVideoInGalleryClick and keeps the activity reference.
 */
public final class SettingHideVideoInGalleryClickListener implements View.OnClickListener {
    /**
     * Not checked for null, so a null activity would reach the handler as is.
     */
    public final SettingActivity activity;

    public SettingHideVideoInGalleryClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.onHideVideoInGalleryClick(this.activity, view);
    }
}

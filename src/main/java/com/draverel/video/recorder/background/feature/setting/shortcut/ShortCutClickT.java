package com.draverel.video.recorder.background.feature.setting.shortcut;

import android.view.View;

/**
 * Click listener that passes the clicked view on to ShortCutActivity.handleCreateShortcut for the held
 * activity.
 */
public final class ShortCutClickT implements View.OnClickListener {
    public final ShortCutActivity activity;

    public ShortCutClickT(ShortCutActivity shortCutActivity) {
        this.activity = shortCutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShortCutActivity.handleCreateShortcut(this.activity, view);
    }
}

/*
 * Adapter that sends create clicks to ShortCutActivity's static handler, carrying only the
 * activity it was constructed with.
 */
package com.draverel.video.recorder.background.feature.setting.shortcut;

import android.view.View;

/**
 * Click listener that passes the clicked view on to ShortCutActivity.handleCreateShortcut for the held
 * activity.
 */
public final class ShortCutCreateClickListener implements View.OnClickListener {
    public final ShortCutActivity activity;

    public ShortCutCreateClickListener(ShortCutActivity shortCutActivity) {
        this.activity = shortCutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each tap reaches the handler, so repeated taps call it repeatedly.
        ShortCutActivity.handleCreateShortcut(this.activity, view);
    }
}

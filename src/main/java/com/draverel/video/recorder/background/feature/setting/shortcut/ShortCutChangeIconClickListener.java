/*
 * Adapter that calls ShortCutActivity's static image-picking method on each click, with the
 * activity bound once at construction.
 */
package com.draverel.video.recorder.background.feature.setting.shortcut;

import android.view.View;

/**
 * Click listener that passes the clicked view on to ShortCutActivity.pickImage for the held
 * activity.
 */
public final class ShortCutChangeIconClickListener implements View.OnClickListener {
    public final ShortCutActivity activity;

    public ShortCutChangeIconClickListener(ShortCutActivity shortCutActivity) {
        this.activity = shortCutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes the stored activity and the clicked view; nothing else is done here.
        ShortCutActivity.pickImage(this.activity, view);
    }
}

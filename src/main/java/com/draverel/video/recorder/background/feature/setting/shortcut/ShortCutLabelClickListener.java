/*
 * Adapter that calls ShortCutActivity's static rename-dialog method on each click, with the
 * activity fixed at construction.
 */
package com.draverel.video.recorder.background.feature.setting.shortcut;

import android.view.View;

/**
 * Click listener that passes the clicked view on to ShortCutActivity.showRenameDialog for the held
 * activity.
 */
public final class ShortCutLabelClickListener implements View.OnClickListener {
    public final ShortCutActivity activity;

    public ShortCutLabelClickListener(ShortCutActivity shortCutActivity) {
        // Stored as given, without a null check.
        this.activity = shortCutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShortCutActivity.showRenameDialog(this.activity, view);
    }
}

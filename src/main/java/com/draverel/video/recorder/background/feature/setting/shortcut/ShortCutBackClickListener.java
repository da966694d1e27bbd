/*
 * Adapter that forwards back clicks on ShortCutActivity to its static handler, keeping the
 * activity captured when the listener was built.
 */
package com.draverel.video.recorder.background.feature.setting.shortcut;

import android.view.View;

/**
 * Click listener that passes the clicked view on to ShortCutActivity.handleBackClick for the held
 * activity.
 */
public final class ShortCutBackClickListener implements View.OnClickListener {
    public final ShortCutActivity activity;

    public ShortCutBackClickListener(ShortCutActivity shortCutActivity) {
        this.activity = shortCutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Static call, so the activity is passed explicitly; a null would be handed over rather
        // than thrown here.
        ShortCutActivity.handleBackClick(this.activity, view);
    }
}

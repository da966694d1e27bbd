/*
 * Sends a tap on the share control to the main activity's shareAppLink method.
 */
package com.draverel.video.recorder.background.feature.main;

import android.view.View;

/**
 * Forwards clicks to MainActivity.shareAppLink and keeps a strong reference to the activity.
 */
public final class MainActivityShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityShareClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is both the receiver and the first argument, with the tapped view second.
        this.activity.shareAppLink(this.activity, view);
    }
}

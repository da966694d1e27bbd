/*
 * Sends a tap on the support control to the main activity's openSupportActivity method.
 */
package com.draverel.video.recorder.background.feature.main;

import android.view.View;

/**
 * Forwards clicks to MainActivity.openSupportActivity and keeps a strong reference to the activity.
 */
public final class MainActivitySupportClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivitySupportClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is both the receiver and the first argument, with the tapped view second.
        this.activity.openSupportActivity(this.activity, view);
    }
}

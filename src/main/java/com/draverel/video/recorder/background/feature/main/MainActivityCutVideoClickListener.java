/*
 * Turns a tap on the cut-video control into a call to the main activity's video-file picking
 * method.
 */
package com.draverel.video.recorder.background.feature.main;

import android.view.View;

/**
 * Forwards clicks to MainActivity.pickVideoFile and keeps a strong reference to the activity.
 */
public final class MainActivityCutVideoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityCutVideoClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is both the receiver and the first argument, as pickVideoFile's parameters
        // require.
        this.activity.pickVideoFile(this.activity, view);
    }
}

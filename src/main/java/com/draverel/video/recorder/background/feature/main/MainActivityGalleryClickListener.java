/*
 * Turns a tap on the gallery control into a call to the main activity's gallery-or-permission
 * handler.
 */
package com.draverel.video.recorder.background.feature.main;

import android.view.View;

/**
 * Forwards clicks to MainActivity.openGalleryOrRequestPermission and keeps a strong reference to the
 * activity.
 */
public final class MainActivityGalleryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityGalleryClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is the receiver and also the first argument; the tapped view comes second.
        this.activity.openGalleryOrRequestPermission(this.activity, view);
    }
}

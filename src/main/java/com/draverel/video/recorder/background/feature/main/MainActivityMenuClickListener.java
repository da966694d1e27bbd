/*
 * Opens the main activity's drawer when the menu control is tapped.
 */
package com.draverel.video.recorder.background.feature.main;

import android.view.View;

/**
 * Forwards clicks to MainActivity.openDrawer and keeps a strong reference to the
 * activity.
 */
public final class MainActivityMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the other main-screen listeners, this one drops the tapped view, because
        // openDrawer takes no arguments.
        this.activity.openDrawer();
    }
}

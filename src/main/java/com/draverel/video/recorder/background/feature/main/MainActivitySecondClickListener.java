package com.draverel.video.recorder.background.feature.main;

import android.view.View;

/**
 * Forwards clicks to MainActivity.handleTakePhotoClick and keeps a strong reference to the
 * activity.
 */
public final class MainActivitySecondClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivitySecondClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handleTakePhotoClick(this.activity, view);
    }
}

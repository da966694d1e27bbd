package com.draverel.video.recorder.background.feature.main;

import android.view.View;

/**
 * Forwards clicks to MainActivity.onDrawerButtonClick and keeps a strong reference to the
 * activity.
 */
public final class MainActivityThirdClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityThirdClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onDrawerButtonClick(this.activity, view);
    }
}

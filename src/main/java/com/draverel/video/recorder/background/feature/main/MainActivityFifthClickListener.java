package com.draverel.video.recorder.background.feature.main;

import android.view.View;

/**
 * Forwards clicks to MainActivity.openSettingsOrAd and keeps a strong reference to the activity.
 */
public final class MainActivityFifthClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityFifthClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openSettingsOrAd(this.activity, view);
    }
}

/*
 * Runs the main activity's rating follow-up whenever the dialog this listener is set on is
 * dismissed.
 */
package com.draverel.video.recorder.background.feature.main;

import android.content.DialogInterface;

/**
 * Forwards the rating dialog's dismissal to MainActivity and passes along the dialog that was
 * dismissed.
 */
public final class MainActivityRatingDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainActivityRatingDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Android calls onDismiss for every kind of dismissal, cancel included, so the handler
        // runs however the dialog closed.
        this.activity.onRatingDialogDismissed(dialogInterface);
    }
}

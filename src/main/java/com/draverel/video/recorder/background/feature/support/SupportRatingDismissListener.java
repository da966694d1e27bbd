package com.draverel.video.recorder.background.feature.support;

import android.content.DialogInterface;

/**
 * Dismiss listener for the rating dialog. It forwards to SupportActivity.onRatingDismissed for the
 * held activity.
 */
public final class SupportRatingDismissListener implements DialogInterface.OnDismissListener {
    public final SupportActivity activity;

    public SupportRatingDismissListener(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    /**
     * Runs on every dismissal, including back-press cancellation, and in each case the handler
     * clears isClickYes.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        SupportActivity.onRatingDismissed(this.activity, dialogInterface);
    }
}

package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Sends the tap, with the tapped view, to the activity's share handler.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final ViewImageVideoActivity activity;

    public ActivityClickListener(ViewImageVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ViewImageVideoActivity.onShareClick(activity, v);
    }
}

/*
 * Connects the viewer's share tab to its activity, one listener per activity.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Sends the tap, with the tapped view, to the activity's share handler.
 */
public final class TabShareClickListener implements View.OnClickListener {
    public final ViewImageVideoActivity activity;

    public TabShareClickListener(ViewImageVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // onShareClick is static, so the activity is passed in as its first argument.
        ViewImageVideoActivity.onShareClick(activity, v);
    }
}

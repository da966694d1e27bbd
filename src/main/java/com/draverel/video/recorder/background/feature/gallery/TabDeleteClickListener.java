/*
 * Connects the viewer's delete tab to its activity, one listener per activity.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Sends the tap, with the tapped view, to the activity's delete handler.
 */
public final class TabDeleteClickListener implements View.OnClickListener {
    public final ViewImageVideoActivity activity;

    public TabDeleteClickListener(ViewImageVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // onDeleteClick is static, so the activity is passed in as its first argument.
        ViewImageVideoActivity.onDeleteClick(activity, v);
    }
}

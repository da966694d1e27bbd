/*
 * Connects the viewer's select-all tab to its activity, one listener per activity.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Sends the tap, with the tapped view, to the activity's select-all handler.
 */
public final class TabSelectAllClickListener implements View.OnClickListener {
    public final ViewImageVideoActivity activity;

    public TabSelectAllClickListener(ViewImageVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // onSelectAllClick is static, so the activity is passed in as its first argument.
        ViewImageVideoActivity.onSelectAllClick(activity, v);
    }
}

/*
 * Connects the security screen's next control to a static handler on that activity.
 */
package com.draverel.video.recorder.background.feature.main;

import android.view.View;

/**
 * Forwards clicks to SecurityActivity.onNextClick and keeps a strong reference to the activity.
 */
public final class SecurityActivityNextClickListener implements View.OnClickListener {
    public final SecurityActivity activity;

    public SecurityActivityNextClickListener(SecurityActivity securityActivity) {
        this.activity = securityActivity;
    }

    @Override
    public final void onClick(View view) {
        // Because onNextClick is static, the activity is passed in as its first argument, with the
        // view second.
        SecurityActivity.onNextClick(this.activity, view);
    }
}

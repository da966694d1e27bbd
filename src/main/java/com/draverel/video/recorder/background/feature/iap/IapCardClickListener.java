package com.draverel.video.recorder.background.feature.iap;

import android.view.View;

/**
 * Sends a click to IapActivity.openPrivacyPolicy of the held activity.
 */
public final class IapCardClickListener implements View.OnClickListener {

	public final IapActivity activity;

	public IapCardClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.openPrivacyPolicy(view);
	}
}

package com.draverel.video.recorder.background.feature.iap;

import android.view.View;

/**
 * Sends a click to IapActivity.onPrivacyClick with the held activity.
 */
public final class IapCardClickListener implements View.OnClickListener {

	public final IapActivity activity;

	public IapCardClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		IapActivity.onPrivacyClick(this.activity, view);
	}
}

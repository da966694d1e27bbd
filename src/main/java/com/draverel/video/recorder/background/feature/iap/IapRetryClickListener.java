package com.draverel.video.recorder.background.feature.iap;

import android.view.View;

/**
 * Sends a click to IapActivity.selectMonth of the held activity.
 */
public final class IapRetryClickListener implements View.OnClickListener {

	public final IapActivity activity;

	public IapRetryClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.selectMonth(view);
	}
}

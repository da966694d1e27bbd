package com.draverel.video.recorder.background.feature.iap;

import android.view.View;

/**
 * Sends a click to IapActivity.onMonthClick with the held activity.
 */
public final class IapRetryClickListener implements View.OnClickListener {

	public final IapActivity activity;

	public IapRetryClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		IapActivity.onMonthClick(this.activity, view);
	}
}

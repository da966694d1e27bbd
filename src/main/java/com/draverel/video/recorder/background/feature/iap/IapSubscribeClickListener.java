package com.draverel.video.recorder.background.feature.iap;

import android.view.View;

/**
 * Sends a click to IapActivity.selectWeek of the held activity.
 */
public final class IapSubscribeClickListener implements View.OnClickListener {

	public final IapActivity activity;

	public IapSubscribeClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.selectWeek(view);
	}
}

package com.draverel.video.recorder.background.feature.iap;

import android.view.View;

/**
 * Sends a click to IapActivity.selectYear of the held activity.
 */
public final class IapCloseClickListener implements View.OnClickListener {

	public final IapActivity activity;

	public IapCloseClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.selectYear(view);
	}
}

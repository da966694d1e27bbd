package com.draverel.video.recorder.background.feature.iap;

import android.view.View;

/**
 * Sends a click to IapActivity.launchPurchase of the held activity.
 */
public final class IapRestoreClickListener implements View.OnClickListener {

	public final IapActivity activity;

	public IapRestoreClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.launchPurchase(view);
	}
}

package com.draverel.video.recorder.background.feature.iap;

import android.view.View;

/**
 * Sends a click to IapActivity.onPurchaseClick with the held activity.
 */
public final class IapRestoreClickListener implements View.OnClickListener {

	public final IapActivity activity;

	public IapRestoreClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		IapActivity.onPurchaseClick(this.activity, view);
	}
}

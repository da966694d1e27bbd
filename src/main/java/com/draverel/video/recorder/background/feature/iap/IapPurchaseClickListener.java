package com.draverel.video.recorder.background.feature.iap;

import android.view.View;

/**
 * Sends a click to IapActivity.closeScreen of the held activity.
 */
public final class IapPurchaseClickListener implements View.OnClickListener {

	public final IapActivity activity;

	public IapPurchaseClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.closeScreen(view);
	}
}

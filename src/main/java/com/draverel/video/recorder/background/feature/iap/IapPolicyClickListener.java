package com.draverel.video.recorder.background.feature.iap;

import android.view.View;

/**
 * Sends a click to IapActivity.onPolicyClick with the held activity.
 */
public final class IapPolicyClickListener implements View.OnClickListener {

	public final IapActivity activity;

	public IapPolicyClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		IapActivity.onPolicyClick(this.activity, view);
	}
}

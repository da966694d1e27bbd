package com.draverel.video.recorder.background.feature.iap;

import android.view.View;

/**
 * Sends a click to IapActivity.openPrivacyPolicyLink of the held activity.
 */
public final class IapPolicyClickListener implements View.OnClickListener {

	public final IapActivity activity;

	public IapPolicyClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.openPrivacyPolicyLink(view);
	}
}

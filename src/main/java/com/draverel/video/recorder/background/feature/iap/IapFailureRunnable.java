package com.draverel.video.recorder.background.feature.iap;

/**
 * Runs BillingCallbacks.postYearPrice with the activity and item fixed at construction.
 */
public final class IapFailureRunnable implements Runnable {

	public final IapActivity activity;

	public final h.l item;

	public IapFailureRunnable(IapActivity activity, h.l item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		IapActivity.BillingCallbacks.postYearPrice(this.activity, this.item);
	}
}

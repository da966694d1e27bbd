package com.draverel.video.recorder.background.feature.iap;

/**
 * Runs BillingCallbacks.postMonthPrice with the activity and item fixed at construction.
 */
public final class IapSuccessRunnable implements Runnable {

	public final IapActivity activity;

	public final h.l item;

	public IapSuccessRunnable(IapActivity activity, h.l item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		IapActivity.BillingCallbacks.postMonthPrice(this.activity, this.item);
	}
}

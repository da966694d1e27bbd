package com.draverel.video.recorder.background.feature.iap;

/**
 * Runs BillingCallbacks.postWeekPrice with the activity and item fixed at construction.
 */
public final class IapResultRunnable implements Runnable {

	public final IapActivity activity;

	public final h.l item;

	public IapResultRunnable(IapActivity activity, h.l item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		IapActivity.BillingCallbacks.postWeekPrice(this.activity, this.item);
	}
}

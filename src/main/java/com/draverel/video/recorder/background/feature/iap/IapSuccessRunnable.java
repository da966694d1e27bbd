/*
 * Wraps a deferred showMonthPrice call in a Runnable, which lets whatever executes it make the
 * call later with a String key and ProductInfo pair.
 */
package com.draverel.video.recorder.background.feature.iap;

import app.billing.core.model.ProductInfo;
import kotlin.Pair;

/**
 * Runs IapActivity.showMonthPrice with the activity and item fixed at construction.
 */
public final class IapSuccessRunnable implements Runnable {

	public final IapActivity activity;

	/**
	 * Both halves of the pair are passed on together; this class reads neither.
	 */
	public final Pair<String, ProductInfo> item;

	public IapSuccessRunnable(IapActivity activity, Pair<String, ProductInfo> item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void run() {
		// Each run repeats the same call with the same pair.
		this.activity.showMonthPrice(this.item);
	}
}

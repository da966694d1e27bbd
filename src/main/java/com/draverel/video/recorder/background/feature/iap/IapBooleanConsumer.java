/*
 * Lets an RxJava Boolean stream drive one IapActivity, fixed at construction, with each value
 * forwarded unchanged.
 */
package com.draverel.video.recorder.background.feature.iap;

import io.reactivex.functions.Consumer;

/**
 * Passes each isUpdatedApp value to IapActivity.onSubscribedChanged.
 */
public final class IapBooleanConsumer implements Consumer<Boolean> {

	/**
	 * Set once by the constructor and read on every accept call.
	 */
	public final IapActivity activity;

	public IapBooleanConsumer(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void accept(Boolean t) {
		this.activity.onSubscribedChanged(t);
	}
}

package com.draverel.video.recorder.background.feature.iap;

import io.reactivex.functions.Predicate;

/**
 * Holds no state, so one shared INSTANCE serves all callers; it lets only true values through.
 */
public final class IapBooleanPredicate implements Predicate<Boolean> {

	public static final IapBooleanPredicate INSTANCE = new IapBooleanPredicate();

	private IapBooleanPredicate() {
	}

	@Override
	public final boolean test(Boolean t) {
		return t;
	}
}

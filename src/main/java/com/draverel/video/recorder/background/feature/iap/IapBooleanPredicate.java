package com.draverel.video.recorder.background.feature.iap;

/**
 * Holds no state, so one shared INSTANCE serves all callers; it returns IapActivity.checkFlag.
 */
public final class IapBooleanPredicate implements f.a.l.f_2 {

	public static final IapBooleanPredicate INSTANCE = new IapBooleanPredicate();

	private IapBooleanPredicate() {
	}

	@Override
	public final boolean a(Object t) {
		return IapActivity.checkFlag((Boolean) t);
	}
}

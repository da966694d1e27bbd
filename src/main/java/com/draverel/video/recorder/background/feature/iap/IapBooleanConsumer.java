package com.draverel.video.recorder.background.feature.iap;

/**
 * Passes each value to IapActivity.onKillFlag; non-Boolean values throw ClassCastException.
 */
public final class IapBooleanConsumer implements f.a.l.d_2 {

	public final IapActivity activity;

	public IapBooleanConsumer(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(Object t) {
		IapActivity.onKillFlag(this.activity, (Boolean) t);
	}
}

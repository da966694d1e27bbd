package com.draverel.video.recorder.background.feature.main;

/**
 * Casts each value to Boolean before forwarding. Values of any other type throw
 * ClassCastException.
 */
public final class BlackActivityToggleListener implements f.a.l.d_2 {
    public final BlackActivity activity;

    public BlackActivityToggleListener(BlackActivity blackActivity) {
        this.activity = blackActivity;
    }

    @Override
    public final void a(Object obj) {
        BlackActivity.onOffScreenChanged(this.activity, (Boolean) obj);
    }
}

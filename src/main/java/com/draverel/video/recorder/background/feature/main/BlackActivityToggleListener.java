package com.draverel.video.recorder.background.feature.main;

import io.reactivex.functions.Consumer;

/**
 * Forwards each off-screen value to BlackActivity.onOffScreenChanged.
 */
public final class BlackActivityToggleListener implements Consumer<Boolean> {
    public final BlackActivity activity;

    public BlackActivityToggleListener(BlackActivity blackActivity) {
        this.activity = blackActivity;
    }

    @Override
    public final void accept(Boolean obj) {
        BlackActivity.onOffScreenChanged(this.activity, obj);
    }
}

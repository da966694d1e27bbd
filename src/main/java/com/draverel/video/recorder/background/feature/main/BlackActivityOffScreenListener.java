/*
 * Subscribes the black screen to an RxJava stream of off-screen flags and hands each value to a
 * static handler on the activity.
 */
package com.draverel.video.recorder.background.feature.main;

import io.reactivex.functions.Consumer;

/**
 * Forwards each off-screen value to BlackActivity.onOffScreenChanged.
 */
public final class BlackActivityOffScreenListener implements Consumer<Boolean> {
    public final BlackActivity activity;

    public BlackActivityOffScreenListener(BlackActivity blackActivity) {
        this.activity = blackActivity;
    }

    @Override
    public final void accept(Boolean isOffScreen) {
        // Each value is delivered as it arrives; this listener keeps no state between values.
        BlackActivity.onOffScreenChanged(this.activity, isOffScreen);
    }
}

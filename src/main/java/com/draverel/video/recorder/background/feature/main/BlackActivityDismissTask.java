/*
 * Runnable that, when run, hands its stored BlackActivity to the static BlackActivity.removeTask;
 * it does nothing else.
 */
package com.draverel.video.recorder.background.feature.main;

public final class BlackActivityDismissTask implements Runnable {
    public final BlackActivity activity;

    public BlackActivityDismissTask(BlackActivity blackActivity) {
        this.activity = blackActivity;
    }

    @Override
    public final void run() {
        BlackActivity.removeTask(this.activity);
    }
}

/*
 * Wraps the back-press reset in a Runnable so it can be posted to a Handler or another executor.
 */
package com.draverel.video.recorder.background.feature.main;

/**
 * Runnable that resets the held activity's back-press state when it runs.
 */
public final class BlackActivityResetBackPressTask implements Runnable {
    public final BlackActivity activity;

    public BlackActivityResetBackPressTask(BlackActivity blackActivity) {
        this.activity = blackActivity;
    }

    @Override
    public final void run() {
        // Every run calls the reset again; the task holds no flag of its own.
        BlackActivity.resetBackPressed(this.activity);
    }
}

package com.draverel.video.recorder.background.feature.setting.shortcut;

import java.io.File;

/**
 * Runnable that binds an activity and a file, then calls ShortCutActivity.loadBitmap on
 * whichever thread runs it.
 */
public final class ShortCutTaskO implements Runnable {
    public final ShortCutActivity activity;
    public final File file;

    public ShortCutTaskO(ShortCutActivity shortCutActivity, File file) {
        this.activity = shortCutActivity;
        this.file = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.loadBitmap(this.activity, this.file);
    }
}

package com.draverel.video.recorder.background.feature.setting.shortcut;

import java.io.File;

/**
 * Runnable that binds an activity and a file, then calls ShortCutActivity.loadFrontIcon on
 * whichever thread runs it.
 */
public final class ShortCutLoadFrontIconTask implements Runnable {
    public final ShortCutActivity activity;
    public final File file;

    public ShortCutLoadFrontIconTask(ShortCutActivity shortCutActivity, File file) {
        this.activity = shortCutActivity;
        this.file = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.loadFrontIcon(this.activity, this.file);
    }
}

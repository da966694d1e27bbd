/*
 * Deferred call bundling an activity and a file so loadBackIcon can be run later, on whatever
 * thread or handler executes this Runnable.
 */
package com.draverel.video.recorder.background.feature.setting.shortcut;

import java.io.File;

/**
 * Runnable that binds an activity and a file, then calls ShortCutActivity.loadBackIcon on
 * whichever thread runs it.
 */
public final class ShortCutLoadBackIconTask implements Runnable {
    public final ShortCutActivity activity;
    /**
     * Captured at construction; the file is not opened or checked here.
     */
    public final File file;

    public ShortCutLoadBackIconTask(ShortCutActivity shortCutActivity, File file) {
        this.activity = shortCutActivity;
        this.file = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The activity is both the receiver and the first argument; a null activity throws here.
        this.activity.loadBackIcon(this.activity, this.file);
    }
}

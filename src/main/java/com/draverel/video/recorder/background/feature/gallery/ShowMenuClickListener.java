/*
 * Binds one file to a row's menu control, so a tap passes that file to the adapter's static menu
 * handler.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

import java.io.File;

/**
 * Forwards a tap to the adapter with the file captured when this listener was made.
 */
public final class ShowMenuClickListener implements View.OnClickListener {
    public final GalleryAdapter owner;
    public final File file;

    public ShowMenuClickListener(GalleryAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        // The owner goes in as the first argument because the handler is static rather than an
        // instance method.
        GalleryAdapter.onItemMenuClick(owner, file, v);
    }
}

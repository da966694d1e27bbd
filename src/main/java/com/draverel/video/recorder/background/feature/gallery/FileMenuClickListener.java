/*
 * Forwards a popup menu item click, along with the file that row's menu belongs to, to
 * GalleryAdapter's static handler and returns that handler's result.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.io.File;

public final class FileMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final GalleryAdapter owner;
    public final File file;

    public FileMenuClickListener(GalleryAdapter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return GalleryAdapter.onMenuItemClickStatic(owner, file, item);
    }
}

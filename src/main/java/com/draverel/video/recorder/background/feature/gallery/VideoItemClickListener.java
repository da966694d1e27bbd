/*
 * Lets a tap on a video row reach the gallery adapter with the row's position, binding and file as
 * they were when the row was bound.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

import app.ui.binding.VideoItemBinding;

import kotlin.jvm.internal.Ref;

import java.io.File;

/**
 * Keeps the position, binding and file from bind time. The BooleanRef is mutable and shared by
 * reference, so a toggle here is visible to any other holder of the same object.
 */
public final class VideoItemClickListener implements View.OnClickListener {
    public final GalleryAdapter owner;
    /**
     * Any handler holding this same BooleanRef sees a change made through this listener.
     */
    public final Ref.BooleanRef selected;
    public final int position;
    public final VideoItemBinding binding;
    public final File file;

    public VideoItemClickListener(GalleryAdapter owner, Ref.BooleanRef selected, int position, VideoItemBinding binding, File file) {
        this.owner = owner;
        this.selected = selected;
        this.position = position;
        this.binding = binding;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        // The static handler gets the owner first; the other arguments follow the constructor's
        // order, with the tapped view last.
        GalleryAdapter.onItemClickStatic(owner, selected, position, binding, file, v);
    }
}

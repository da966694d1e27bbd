/*
 * Routes a long press on a video row to the gallery adapter and returns whether the press was
 * consumed.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

import app.ui.binding.VideoItemBinding;

import kotlin.jvm.internal.Ref;

import java.io.File;

/**
 * Holds one row's state from bind time. The BooleanRef is a shared mutable holder, so a toggle
 * made through it is seen by every listener given the same object.
 */
public final class VideoItemLongClickListener implements View.OnLongClickListener {
    /**
     * The constructor takes selected before owner, the reverse of VideoItemClickListener; the
     * types differ, so a swapped call fails to compile.
     */
    public final Ref.BooleanRef selected;
    public final GalleryAdapter owner;
    /**
     * All fields are final, so one instance serves only the row it was built for.
     */
    public final int position;
    public final VideoItemBinding binding;
    public final File file;

    public VideoItemLongClickListener(Ref.BooleanRef selected, GalleryAdapter owner, int position, VideoItemBinding binding, File file) {
        this.selected = selected;
        this.owner = owner;
        this.position = position;
        this.binding = binding;
        this.file = file;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The returned boolean tells the view whether the long press was consumed.
        return GalleryAdapter.onItemLongClickStatic(selected, owner, position, binding, file, v);
    }
}

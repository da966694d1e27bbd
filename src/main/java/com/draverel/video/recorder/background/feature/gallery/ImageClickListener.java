package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Forwards a click, together with the fragment and callback captured at construction, to
 * ImageFragment.handleDeleteClick.
 */
public final class ImageClickListener implements View.OnClickListener {
   public final ImageFragment fragment;
   public final h.a0.c.j callback;

   public ImageClickListener(ImageFragment fragment, h.a0.c.j callback) {
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      ImageFragment.handleDeleteClick(fragment, callback, view);
   }
}

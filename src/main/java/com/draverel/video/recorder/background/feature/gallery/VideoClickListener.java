package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Forwards a click, together with the fragment and callback captured at construction, to
 * VideoFragment.onDeleteConfirmed.
 */
public final class VideoClickListener implements View.OnClickListener {
   public final VideoFragment fragment;
   public final h.a0.c.j callback;

   public VideoClickListener(VideoFragment fragment, h.a0.c.j callback) {
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      VideoFragment.onDeleteConfirmed(fragment, callback, view);
   }
}

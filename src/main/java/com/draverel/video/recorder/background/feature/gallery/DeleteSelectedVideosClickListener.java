package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Forwards a click, together with the fragment and callback captured at construction, to
 * VideoFragment.deleteSelected.
 */
public final class DeleteSelectedVideosClickListener implements View.OnClickListener {
   public final VideoFragment fragment;
   public final kotlin.jvm.internal.Ref.BooleanRef callback;

   public DeleteSelectedVideosClickListener(VideoFragment fragment, kotlin.jvm.internal.Ref.BooleanRef callback) {
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      fragment.deleteSelected(callback, view);
   }
}

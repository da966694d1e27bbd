/*
 * Turns the video screen's bulk delete into a click listener that carries the fragment and the
 * flag until the tap.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Forwards a click, together with the fragment and the all-deleted flag captured at construction,
 * to VideoFragment.deleteSelected.
 */
public final class DeleteSelectedVideosClickListener implements View.OnClickListener {
   public final VideoFragment fragment;
   /**
    * As a BooleanRef, the flag is shared by reference: whatever it holds when the tap comes is
    * what deleteSelected gets.
    */
   public final kotlin.jvm.internal.Ref.BooleanRef allDeleted;

   public DeleteSelectedVideosClickListener(VideoFragment fragment, kotlin.jvm.internal.Ref.BooleanRef allDeleted) {
      this.fragment = fragment;
      this.allDeleted = allDeleted;
   }

   @Override
   public final void onClick(View view) {
      fragment.deleteSelected(allDeleted, view);
   }
}

package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Forwards a click, together with the fragment and callback captured at construction, to
 * PhotoGalleryFragment.onDeleteConfirmed.
 */
public final class DeleteSelectedPhotosClickListener implements View.OnClickListener {
   public final PhotoGalleryFragment fragment;
   public final kotlin.jvm.internal.Ref.BooleanRef callback;

   public DeleteSelectedPhotosClickListener(PhotoGalleryFragment fragment, kotlin.jvm.internal.Ref.BooleanRef callback) {
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      PhotoGalleryFragment.onDeleteConfirmed(fragment, callback, view);
   }
}

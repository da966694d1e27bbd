/*
 * Lets the photo gallery's delete confirmation run as a plain click listener by holding its two
 * inputs until the tap arrives.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Forwards a click, together with the fragment and the all-deleted flag captured at construction,
 * to PhotoGalleryFragment.onDeleteConfirmed.
 */
public final class DeleteSelectedPhotosClickListener implements View.OnClickListener {
   public final PhotoGalleryFragment fragment;
   /**
    * allDeleted is a shared mutable holder passed by reference, so the handler sees its value at
    * click time.
    */
   public final kotlin.jvm.internal.Ref.BooleanRef allDeleted;

   public DeleteSelectedPhotosClickListener(PhotoGalleryFragment fragment, kotlin.jvm.internal.Ref.BooleanRef allDeleted) {
      this.fragment = fragment;
      this.allDeleted = allDeleted;
   }

   @Override
   public final void onClick(View view) {
      PhotoGalleryFragment.onDeleteConfirmed(fragment, allDeleted, view);
   }
}

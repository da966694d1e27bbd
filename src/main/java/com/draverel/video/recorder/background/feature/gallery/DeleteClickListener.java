package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Attached to the gallery's delete confirmation; a click deletes every selected file.
 */
public final class DeleteClickListener implements View.OnClickListener {
   public final GalleryActivity activity;

   public DeleteClickListener(GalleryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      GalleryActivity.onDeleteClick(activity, view);
   }
}

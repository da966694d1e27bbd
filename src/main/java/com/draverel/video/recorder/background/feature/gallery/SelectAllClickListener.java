package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * A click selects every listed video and updates the selection bar.
 */
public final class SelectAllClickListener implements View.OnClickListener {
   public final GalleryActivity activity;

   public SelectAllClickListener(GalleryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      GalleryActivity.onSelectAllClick(activity, view);
   }
}

package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

/**
 * Acts like a back press, so it leaves selection mode before finishing.
 */
public final class BackClickListener implements View.OnClickListener {
   public final GalleryActivity activity;

   public BackClickListener(GalleryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      GalleryActivity.onBackClick(activity, view);
   }
}

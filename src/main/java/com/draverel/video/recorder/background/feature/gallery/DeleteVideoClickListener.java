/*
 * Ties one delete control to one video file, so each row needs its own listener instance.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

import java.io.File;

/**
 * Forwards a click to deleteVideo for the file captured at construction.
 */
public final class DeleteVideoClickListener implements View.OnClickListener {
   public final File file;
   public final VideoFragment fragment;

   public DeleteVideoClickListener(File file, VideoFragment fragment) {
      this.file = file;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The tapped view is passed along unchanged as the second argument.
      fragment.deleteVideo(file, view);
   }
}

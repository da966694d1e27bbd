package com.draverel.video.recorder.background.feature.gallery;

import android.content.DialogInterface;

/**
 * Forwards the dialog's dismissal to refreshAfterDismiss for the captured fragment.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
   public final VideoFragment fragment;

   public DismissListener(VideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      fragment.refreshAfterDismiss(dialogInterface);
   }
}

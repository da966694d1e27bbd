/*
 * Runs the video screen's refresh each time the dialog this listener is set on is dismissed,
 * whether by a button, back press or cancel.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.content.DialogInterface;

/**
 * Forwards the dialog's dismissal to refreshAfterDismiss for the captured fragment.
 */
public final class RenameDismissListener implements DialogInterface.OnDismissListener {
   public final VideoFragment fragment;

   public RenameDismissListener(VideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      // The dialog that closed is passed on unchanged.
      fragment.refreshAfterDismiss(dialogInterface);
   }
}

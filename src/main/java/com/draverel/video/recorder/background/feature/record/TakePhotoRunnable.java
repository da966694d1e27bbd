/*
 * Holds a ListenableFuture and a TakePhotoActivity and, when run, passes both to
 * TakePhotoActivity.onCameraProviderReady, so that call can be scheduled on any executor.
 */
package com.draverel.video.recorder.background.feature.record;

public final class TakePhotoRunnable implements Runnable {
   public final com.google.common.util.concurrent.ListenableFuture source;
   public final TakePhotoActivity activity;

   public TakePhotoRunnable(com.google.common.util.concurrent.ListenableFuture source, TakePhotoActivity activity) {
      this.source = source;
      this.activity = activity;
   }

   @Override
   public final void run() {
      TakePhotoActivity.onCameraProviderReady(this.source, this.activity);
   }
}

/*
 * Carries one photo row's bind-time state to the adapter's static click handler, so a tap acts on
 * the row it was bound to.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

import app.ui.binding.PhotoItemBinding;

import java.io.File;

/**
 * All fields are fixed when the listener is built, so position and file are the values from when
 * the row was bound.
 */
public final class PhotoItemClickListener implements View.OnClickListener {
   public final PhotoAdapter adapter;
   /**
    * selected is a mutable BooleanRef shared by reference, so a change the handler makes is seen
    * by every other holder of the same object.
    */
   public final kotlin.jvm.internal.Ref.BooleanRef selected;
   public final int position;
   public final PhotoItemBinding item;
   public final File file;

   public PhotoItemClickListener(PhotoAdapter adapter, kotlin.jvm.internal.Ref.BooleanRef selected, int position, PhotoItemBinding item, File file) {
      this.adapter = adapter;
      this.selected = selected;
      this.position = position;
      this.item = item;
      this.file = file;
   }

   @Override
   public final void onClick(View view) {
      // The arguments go to the static handler in the constructor's order, with the tapped view
      // last.
      PhotoAdapter.performItemClick(adapter, selected, position, item, file, view);
   }
}

/*
 * Carries one photo row's bind-time state to the adapter's static long-press handler and returns
 * that handler's answer unchanged.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.View;

import app.ui.binding.PhotoItemBinding;

import java.io.File;

/**
 * The returned boolean decides whether the long click is consumed. position and file are fixed
 * when the listener is built.
 */
public final class PhotoItemLongClickListener implements View.OnLongClickListener {
   /**
    * The constructor takes selected before adapter, the reverse of PhotoItemClickListener; the two
    * types differ, so swapping them at a call site fails to compile.
    */
   public final kotlin.jvm.internal.Ref.BooleanRef selected;
   public final PhotoAdapter adapter;
   public final int position;
   public final PhotoItemBinding item;
   public final File file;

   public PhotoItemLongClickListener(kotlin.jvm.internal.Ref.BooleanRef selected, PhotoAdapter adapter, int position, PhotoItemBinding item, File file) {
      this.selected = selected;
      this.adapter = adapter;
      this.position = position;
      this.item = item;
      this.file = file;
   }

   @Override
   public final boolean onLongClick(View view) {
      // Returning true consumes the long press, so the view then skips its ordinary click;
      // returning false lets the click through.
      return PhotoAdapter.performItemLongClick(selected, adapter, position, item, file, view);
   }
}

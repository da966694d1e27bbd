/*
 * Acts as a no-argument Kotlin function that inflates the gallery layout with the activity's own
 * inflater.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.GalleryBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the GalleryActivity binding to its lazy, which runs it once. Callers cast the result to
 * GalleryBinding.
 */
public final class GalleryBindingFactory extends Lambda implements Function0 {
   final AppCompatActivity activity;

   public GalleryBindingFactory(AppCompatActivity activity) {
      // The 0 passed to Lambda is the function's arity, which matches the zero parameters of
      // Function0.
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewBinding invoke() {
      // Each call inflates a new, separate view tree and binding.
      LayoutInflater inflater = activity.getLayoutInflater();
      return GalleryBinding.inflate(inflater);
   }
}

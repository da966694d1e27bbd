package com.draverel.video.recorder.background.feature.gallery;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ActivityViewImageVideoBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewImageVideoActivity binding to its lazy. Callers cast the result to
 * ActivityViewImageVideoBinding.
 */
public final class ViewImageVideoBindingFactory extends Lambda implements Function0 {
   final AppCompatActivity activity;

   public ViewImageVideoBindingFactory(AppCompatActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewBinding invoke() {
      LayoutInflater inflater = activity.getLayoutInflater();
      return ActivityViewImageVideoBinding.inflate(inflater);
   }
}

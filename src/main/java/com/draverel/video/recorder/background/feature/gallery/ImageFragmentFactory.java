package com.draverel.video.recorder.background.feature.gallery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A singleton supplier that makes a new PhotoGalleryFragment on each call. The lazy calls it once.
 */
final class ImageFragmentFactory extends Lambda<PhotoGalleryFragment> implements Function0<PhotoGalleryFragment> {
   public static final ImageFragmentFactory INSTANCE = new ImageFragmentFactory();

   ImageFragmentFactory() {
      super(0);
   }

   @Override
   public final PhotoGalleryFragment invoke() {
      return new PhotoGalleryFragment();
   }
}

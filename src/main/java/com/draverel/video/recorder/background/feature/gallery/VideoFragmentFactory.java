package com.draverel.video.recorder.background.feature.gallery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A singleton supplier that makes a new VideoFragment on each call. The lazy calls it once.
 */
final class VideoFragmentFactory extends Lambda<VideoFragment> implements Function0<VideoFragment> {
   public static final VideoFragmentFactory INSTANCE = new VideoFragmentFactory();

   VideoFragmentFactory() {
      super(0);
   }

   @Override
   public final VideoFragment invoke() {
      return new VideoFragment();
   }
}

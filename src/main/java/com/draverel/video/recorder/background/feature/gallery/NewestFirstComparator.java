package com.draverel.video.recorder.background.feature.gallery;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator for File objects: a larger lastModified sorts first. Any other element type throws
 * ClassCastException.
 */
public final class NewestFirstComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // The arguments are swapped to get descending order. Example: a file at 200 sorts before a
      // file at 100.
      return ComparisonsKt.compareValues(((File)second).lastModified(), ((File)first).lastModified());
   }
}

package com.draverel.video.recorder.background.common.util;

import android.media.MediaMetadataRetriever;

import app.media.DurationFormatters;
import app.media.Formatters;

import java.io.File;

/**
 * File helpers that return fallback values instead of throwing.
 */
public final class FileKt {
   /**
    * A missing file returns false without calling delete.
    */
   public static final boolean deleteFile(File file) {
      return !file.exists() ? false : file.delete();
   }

   /**
    * Returns the duration in milliseconds. A missing value reads as 0, and any failure, such as an
    * unreadable file or non-numeric text, also returns 0.
    */
   public static final long getVideoDurationMs(File file) {
      try {
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         retriever.setDataSource(file.getAbsolutePath());
         String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
         if (duration == null) {
            duration = "0";
         }

         retriever.release();
         return Long.parseLong(duration);
      } catch (Exception e) {
         e.printStackTrace();
         return 0L;
      }
   }

   /**
    * Falls back to "00:00" if the formatter throws.
    */
   public static final String formatDuration(File file, long durationMs) {
      try {
         return DurationFormatters.Companion.formatElapsed(durationMs);
      } catch (Exception e) {
         e.printStackTrace();
         return "00:00";
      }
   }

   public static final String formatFileSize(File file) {
      return Formatters.Companion.formatFileSize(file.length());
   }

   /**
    * Builds the result as height + "x" + width. Each missing key gets its own fixed fallback, and
    * any exception returns a fixed string instead.
    */
   public static final String getVideoResolution(File file) {
      try {
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         retriever.setDataSource(file.getAbsolutePath());
         String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
         if (height == null) {
            height = "1600";
         }

         String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
         if (width == null) {
            width = "720";
         }

         retriever.release();
         return height + "x" + width;
      } catch (Exception e) {
         e.printStackTrace();
         return "720x1600";
      }
   }
}

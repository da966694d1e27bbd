package com.draverel.video.recorder.background.common.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Color helpers that take a color resource id or a theme attribute, and a one-shot vibration.
 */
public final class ContextKt {
   public static final int getColorFromRes(Context context, int colorRes) {
      return context.getResources().getColor(colorRes);
   }

   public static final int getColorCompat(Context context, int colorRes) {
      return ContextCompat.getColor(context, colorRes);
   }

   /**
    * When bit 2 of mask is set, defaultColor was omitted and becomes 0. marker is ignored.
    */
   public static int resolveThemeColor$default(Context context, int attr, int defaultColor, int mask, Object marker) {
      if ((mask & 2) != 0) {
         defaultColor = 0;
      }

      return resolveThemeColor(context, attr, defaultColor);
   }

   /**
    * Returns defaultColor when the theme does not define attr. Otherwise it loads the color behind
    * the resolved resource id.
    */
   public static final int resolveThemeColor(Context context, int attr, int defaultColor) {
      TypedValue value = new TypedValue();
      return context.getTheme().resolveAttribute(attr, value, true) ? getColorCompat(context, value.resourceId) : defaultColor;
   }

   /**
    * One vibration of ms milliseconds.
    */
   public static void vibrate(Context context, long ms) {
      Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
      } else {
         vibrator.vibrate(ms);
      }
   }
}

/*
 * Shows a slider for the camera exposure value and saves the chosen step to AppSettings when Yes
 * is pressed. The constructor fills the label from the stored value. If either stored bound is
 * zero, it first fetches the camera's exposure compensation range, then sizes the slider from the
 * stored bounds. ExposureSeekListener and the Yes handler share one Ref.FloatRef: the listener
 * writes each slider step into it and saveExposure reads it back. Any failure while reading
 * settings or the camera shows an error toast instead.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.ui.binding.LayoutExposureBinding;
import app.recorder.settings.AppSettings;
import app.media.ScreenUtils;

import kotlin.jvm.internal.Ref;

public final class ExposureDialog extends Dialog {
   private final Activity activity;
   private final AppSettings pref;

   public ExposureDialog(Activity activity, AppSettings pref) {
      super(activity);
      this.activity = activity;
      this.pref = pref;
      // Mutable holder shared by the seek listener and the Yes lambda, since a captured local
      // cannot be reassigned; its element starts at 0.0f.
      Ref.FloatRef exposure = new Ref.FloatRef();
      LayoutExposureBinding binding = LayoutExposureBinding.inflate(LayoutInflater.from(activity));
      this.setContentView(binding.getRoot());
      Window window = this.getWindow();
      if(window != null) {
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         WindowManager.LayoutParams attributes = window.getAttributes();
         // The dialog is 90% of the display width; for example 1080 px gives 972 after the int
         // cast truncates.
         attributes.width = (int)(ScreenUtils.getDisplaySize(activity).x * 0.9D);
         window.setAttributes(attributes);
      }

      this.setCancelable(true);

      try {
         // The stored value is a whole slider step and the label shows it divided by ten, so 15
         // reads as 1.5.
         binding.textExposure.setText(String.valueOf(pref.getExposure().get().floatValue() / 10));
         // Read the exposure range from the camera only when it is not stored yet
         if(pref.getMaxExposure().get().floatValue() == 0.0F
               || pref.getMinExposure().get().floatValue() == 0.0F) {
            Camera camera = Camera.open();
            // Releasing in finally frees the camera even when getParameters throws, so it can be
            // opened again later.
            try {
               pref.getMaxExposure().set((float)camera.getParameters().getMaxExposureCompensation());
               pref.getMinExposure().set((float)camera.getParameters().getMinExposureCompensation());
            } finally {
               camera.release();
            }
         }

         // Bounds come from the stored range, refreshed above if it was unset, and are cast to int
         // slider steps.
         binding.seekBarExposure.setMax((int)pref.getMaxExposure().get().floatValue());
         binding.seekBarExposure.setMin((int)pref.getMinExposure().get().floatValue());
         // The listener is attached before the progress is set, so a changed initial progress
         // reaches the label and the shared value.
         binding.seekBarExposure.setOnSeekBarChangeListener(new ExposureSeekListener(binding, exposure));
         binding.seekBarExposure.setProgress((int)pref.getExposure().get().floatValue());
         binding.relativeYes.setOnClickListener(view -> saveExposure(this, exposure, view));
      } catch (Exception e) {
         // Reached for any exception from the settings reads or the camera; the dialog is
         // dismissed only if it is already on screen.
         Toast.makeText(this.activity, this.activity.getString(R.string.erroGetCamera), Toast.LENGTH_LONG).show();
         if(this.isShowing()) {
            this.dismiss();
         }
      }

   }

   /**
    * Saves the raw slider step held in the shared ref, not the divided label value, then closes
    * the dialog.
    */
   private static final void saveExposure(ExposureDialog dialog, Ref.FloatRef exposure, View view) {
      dialog.pref.getExposure().set(exposure.element);
      if(dialog.isShowing()) {
         dialog.dismiss();
      }

   }

   static final class ExposureSeekListener implements SeekBar.OnSeekBarChangeListener {
      private final LayoutExposureBinding binding;
      private final Ref.FloatRef exposureRef;

      ExposureSeekListener(LayoutExposureBinding binding, Ref.FloatRef exposureRef) {
         this.binding = binding;
         this.exposureRef = exposureRef;
      }

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         float value = progress;
         // Same scale as the initial label: progress -3 shows -0.3, while the raw -3.0 is kept for
         // saving.
         this.binding.textExposure.setText(String.valueOf(value / 10.0F));
         this.exposureRef.element = value;
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
   }
}

/*
 * Lists the frame rates the camera supports and saves the one the user picks. populateFpsList
 * opens the camera, reads its supported preview frame rates, releases it and copies them into
 * fpsList, which FpsAdapter displays. A selection stores the rate in AppSettings and closes the
 * dialog. Any exception along the way shows an error toast instead of a list.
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
import android.widget.Toast;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.ui.binding.LayoutFpsVideoBinding;
import app.recorder.settings.AppSettings;
import app.media.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public final class FpsDialog extends Dialog {
   private final Activity activity;
   private final LayoutFpsVideoBinding binding;
   private FpsAdapter fpsAdapter;
   private ArrayList<Integer> fpsList;
   private final AppSettings pref;

   public FpsDialog(Activity activity, AppSettings pref) {
      super(activity);
      this.activity = activity;
      this.pref = pref;
      this.fpsList = new ArrayList<>();
      LayoutFpsVideoBinding inflated = LayoutFpsVideoBinding.inflate(LayoutInflater.from(activity));
      this.binding = inflated;
      this.setContentView(this.binding.getRoot());
      Window window = this.getWindow();
      if(window != null) {
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.width = (int)(ScreenUtils.getDisplaySize(activity).x * 0.9D);
         window.setAttributes(attributes);
      }

      this.setCancelable(true);
      // Runs after setContentView, so the recycler view in the binding exists when the adapter is
      // attached.
      this.populateFpsList();
      this.binding.relativeNo.setOnClickListener(view -> onCancel(this, view));
   }

   private static final void onCancel(FpsDialog dialog, View view) {
      if(dialog.isShowing()) {
         dialog.dismiss();
      }

   }

   private final void populateFpsList() {
      try {
         // The camera is held only long enough to read its parameters.
         Camera camera = Camera.open();
         List<Integer> supportedPreviewFrameRates;
         try {
            supportedPreviewFrameRates = camera.getParameters().getSupportedPreviewFrameRates();
         } finally {
            // In finally, so the camera is freed even when reading the parameters throws.
            camera.release();
         }

         // The adapter keeps a reference to this same list, so it must be filled before the
         // adapter is set.
         for(Integer rate : supportedPreviewFrameRates) {
            this.fpsList.add(rate);
         }

         this.fpsAdapter = new FpsAdapter(this.activity, this.pref, this.fpsList, new FpsAdapter.OnFpsSelectedListener() {
            @Override
            public void onFpsSelected(int fps) {
               FpsDialog.this.pref.getFpsVideo().set(fps);
               if(FpsDialog.this.isShowing()) {
                  FpsDialog.this.dismiss();
               }

            }
         });
         this.binding.recyclerFPS.setAdapter(this.fpsAdapter);
      } catch (Exception e) {
         Toast.makeText(this.activity, this.activity.getString(R.string.erroGetCamera), Toast.LENGTH_LONG).show();
         if(this.isShowing()) {
            this.dismiss();
         }
      }

   }
}

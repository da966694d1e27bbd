/*
 * Lets the user set the camera zoom with a seek bar whose range comes from the camera's maximum
 * zoom, which is stored in AppSettings after the first read. A Ref.FloatRef shared with
 * ZoomSeekListener holds the bar's current progress, and relativeYes copies that value into the
 * zoom setting and closes the dialog. If reading the camera or setting up the bar throws, a toast
 * reports the error and the remaining setup is skipped.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.LayoutZoomBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ZoomDialog extends Dialog {

    private Camera camera;

    final private Activity activity;

    final private AppSettings pref;

    public ZoomDialog(@NonNull Activity activity, @NonNull AppSettings appSettings) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appSettings, "pref");
        this.activity = activity;
        this.pref = appSettings;
        // Starts at 0, which matches a bar left at progress 0, because in that case the
        // setProgress call fires no change.
        Ref.FloatRef floatRef = new Ref.FloatRef();
        LayoutZoomBinding binding = LayoutZoomBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(activity))");
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            Point screenSize = ScreenUtils.getScreenSize(activity);
            attributes.width = (int) (((double) screenSize.x) * 0.9d);
            window.setAttributes(attributes);
        }
        setCancelable(true);
        try {
            // The stored zoom is shown divided by 10: a stored 25 shows as 2.5.
            binding.textZoom.setText(String.valueOf(appSettings.getZoom().get().floatValue() / ((float) 10)));
            // Max zoom not stored yet: read it once from the camera
            if (appSettings.getMaxZoom().get().floatValue() == 0.0f) {
                // Camera.open opens the first back-facing camera and returns null if there is
                // none; the maximum then stays 0 and is checked again the next time the dialog is
                // built.
                this.camera = Camera.open();
                Camera openedCamera = this.camera;
                if (openedCamera != null) {
                    if (openedCamera != null) {
                        Camera.Parameters parameters = openedCamera.getParameters();
                        if (parameters != null) {
                            appSettings.getMaxZoom().set((float) parameters.getMaxZoom());
                        }
                        openedCamera.release();
                    }
                }
            }
            // The maximum is set before the progress, so a stored zoom above the SeekBar's default
            // maximum of 100 is not clamped.
            binding.seekBarZoom.setMax((int) appSettings.getMaxZoom().get().floatValue());
            // The listener is attached before setProgress, so it records the starting zoom in
            // floatRef and refreshes the label.
            binding.seekBarZoom.setOnSeekBarChangeListener(new ZoomSeekListener(binding, floatRef));
            binding.seekBarZoom.setProgress((int) appSettings.getZoom().get().floatValue());
            binding.relativeYes.setOnClickListener(v -> onConfirmClicked(ZoomDialog.this, floatRef, v));
        } catch (Exception e) {
            Toast.makeText(this.activity, this.activity.getString(R.string.erroGetCamera), Toast.LENGTH_LONG).show();
            if (isShowing()) {
                dismiss();
            }
        }
    }

    private static final void onConfirmClicked(ZoomDialog zoomDialog, Ref.FloatRef floatRef, View view) {
        Intrinsics.checkNotNullParameter(zoomDialog, "this$0");
        Intrinsics.checkNotNullParameter(floatRef, "$z");
        // Saves the raw progress, which is ten times the label value: a label of 3.7 saves 37.
        zoomDialog.pref.getZoom().set(floatRef.element);
        if (zoomDialog.isShowing()) {
            zoomDialog.dismiss();
        }
    }
}

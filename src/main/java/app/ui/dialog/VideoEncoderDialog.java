/*
 * Lets the user choose between the HEVC encoder and the default video encoder, stored in
 * AppSettings as a boolean where true means HEVC. The constructor checks the matching button and
 * then attaches listeners. Each listener saves its choice when that button becomes checked and
 * then dismisses the dialog; relativeNo closes without saving.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.VideoEncoderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEncoderDialog extends Dialog {

    final private Activity activity;

    @NonNull
    final private AppSettings pref;

    public VideoEncoderDialog(@NonNull Activity activity, @NonNull AppSettings appSettings) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appSettings, "pref");
        this.activity = activity;
        this.pref = appSettings;
        VideoEncoderBinding binding = VideoEncoderBinding.inflate(LayoutInflater.from(activity));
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
        // A stored true checks radioHEVC and false checks radioDefault, so one button always
        // starts checked.
        if (appSettings.getVideoEncoder().get().booleanValue()) {
            binding.radioHEVC.setChecked(true);
        } else {
            binding.radioDefault.setChecked(true);
        }
        // Attached after the first check, so building the dialog does not rewrite the setting or
        // close the dialog.
        binding.radioHEVC.setOnCheckedChangeListener((rdo, ischeck) -> {
            // Only the change to checked saves; this button's uncheck event is ignored, and
            // tapping the option that is already checked fires nothing.
            if (ischeck) {
                appSettings.getVideoEncoder().set(true);
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioDefault.setOnCheckedChangeListener((rdo, ischeck) -> {
            if (ischeck) {
                appSettings.getVideoEncoder().set(false);
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.relativeNo.setOnClickListener(v -> onCloseClicked(VideoEncoderDialog.this, v));
    }

    /**
     * Closes without changing the encoder setting; the isShowing guard makes repeat calls
     * harmless.
     */
    private static final void onCloseClicked(VideoEncoderDialog videoEncoderDialog, View view) {
        Intrinsics.checkNotNullParameter(videoEncoderDialog, "this$0");
        if (videoEncoderDialog.isShowing()) {
            videoEncoderDialog.dismiss();
        }
    }
}

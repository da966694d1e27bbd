/*
 * Lets the user choose vertical or horizontal video orientation and stores the choice in
 * AppSettings as a boolean, where true means vertical. The constructor checks the button that
 * matches the stored flag and then attaches listeners. Each listener saves its choice when that
 * button becomes checked and then dismisses the dialog; relativeNo closes without saving.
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

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.LayoutDirectionVideoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationDialog extends Dialog {

    final private Activity activity;

    final private AppSettings pref;

    public OrientationDialog(Activity activity, AppSettings appSettings) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appSettings, "pref");
        this.activity = activity;
        this.pref = appSettings;
        LayoutDirectionVideoBinding binding = LayoutDirectionVideoBinding.inflate(LayoutInflater.from(activity));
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
        // True checks radioVertical and false checks radioHorizontal, so exactly one button starts
        // checked.
        if (appSettings.getDirectionVideo().get().booleanValue()) {
            binding.radioVertical.setChecked(true);
        } else {
            binding.radioHorizontal.setChecked(true);
        }
        // Attached after the first check, so building the dialog does not trigger a save or a
        // dismissal.
        binding.radioVertical.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Uncheck events are ignored, and selecting the option that is already checked fires
            // nothing, so the dialog stays open.
            if (isChecked) {
                // The value is saved before the dismissal, so it is stored whether or not the
                // dialog is showing.
                appSettings.getDirectionVideo().set(true);
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioHorizontal.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                appSettings.getDirectionVideo().set(false);
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.relativeNo.setOnClickListener(v -> {onCloseClicked(OrientationDialog.this, v);
        });
    }

    /**
     * Close handler: it dismisses only while the dialog is showing and never changes the
     * orientation setting.
     */
    private static final void onCloseClicked(OrientationDialog orientationDialog, View view) {
        Intrinsics.checkNotNullParameter(orientationDialog, "this$0");
        if (orientationDialog.isShowing()) {
            orientationDialog.dismiss();
        }
    }
}

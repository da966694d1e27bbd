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

/**
 * Chooses vertical or horizontal video. The setting holds true for vertical and false for
 * horizontal.
 */
public final class OrientationDialog extends Dialog {

    final private Activity activity;

    final private AppSettings pref;

    public OrientationDialog(Activity activity2, AppSettings appSettings) {
        super(activity2);
        Intrinsics.checkNotNullParameter(activity2, "activity");
        Intrinsics.checkNotNullParameter(appSettings, "pref");
        this.activity = activity2;
        this.pref = appSettings;
        LayoutDirectionVideoBinding inflate = LayoutDirectionVideoBinding.inflate(LayoutInflater.from(activity2));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(activity))");
        setContentView(inflate.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            Point screenSize = ScreenUtils.getScreenSize(activity2);
            attributes.width = (int) (((double) screenSize.x) * 0.9d);
            window.setAttributes(attributes);
        }
        setCancelable(true);
        boolean booleanValue = appSettings.getDirectionVideo().get().booleanValue();
        // The stored choice is preselected before listeners exist, so opening the dialog doesn't
        // save or close.
        if (appSettings.getDirectionVideo().get().booleanValue()) {
            inflate.radioVertical.setChecked(true);
        } else {
            inflate.radioHorizontal.setChecked(true);
        }
        inflate.radioVertical.setOnCheckedChangeListener((compoundButton, z) -> {
            // The uncheck event of the other button is ignored. The checked one saves and closes
            // at once.
            if (z) {
                appSettings.getDirectionVideo().set(true);
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        inflate.radioHorizontal.setOnCheckedChangeListener((compoundButton, z) -> {
            if (z) {
                appSettings.getDirectionVideo().set(false);
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // Closes without changing the setting.
        inflate.relativeNo.setOnClickListener(v -> {onCloseClicked(OrientationDialog.this, v);
        });
    }

    private static final void onCloseClicked(OrientationDialog orientationDialog, View view) {
        Intrinsics.checkNotNullParameter(orientationDialog, "this$0");
        if (orientationDialog.isShowing()) {
            orientationDialog.dismiss();
        }
    }
}

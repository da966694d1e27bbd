/*
 * Lets the user choose a camera color effect from six radio buttons and stores the choice in
 * AppSettings as a string. The constructor first checks the button that matches the stored value
 * and then attaches change listeners. When a button becomes checked, its listener writes that
 * effect name and dismisses the dialog, so one tap both saves and closes. relativeNo closes the
 * dialog without changing the setting.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.ColorEffectBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FilterDialog extends Dialog {

    final private Activity activity;

    /**
     * Settings source; its color effect entry is read to choose the first checked button and is
     * written by the radio listeners.
     */
    final private AppSettings pref;

    public FilterDialog(Activity activity, AppSettings appSettings) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appSettings, "pref");
        this.activity = activity;
        this.pref = appSettings;
        ColorEffectBinding binding = ColorEffectBinding.inflate(LayoutInflater.from(activity));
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
        // The match is exact and case-sensitive because it uses compareTo == 0; a stored value
        // outside the six names leaves every button unchecked.
        if (appSettings.getColorEffect().get().compareTo("None") == 0) {
            binding.radioNone.setChecked(true);
        } else if (appSettings.getColorEffect().get().compareTo("Mono") == 0) {
            binding.radioMono.setChecked(true);
        } else if (appSettings.getColorEffect().get().compareTo("Negative") == 0) {
            binding.radioNegative.setChecked(true);
        } else if (appSettings.getColorEffect().get().compareTo("Sepia") == 0) {
            binding.radioSepia.setChecked(true);
        } else if (appSettings.getColorEffect().get().compareTo("Posterize") == 0) {
            binding.radioPosterize.setChecked(true);
        } else if (appSettings.getColorEffect().get().compareTo("Aqua") == 0) {
            binding.radioAqua.setChecked(true);
        }
        // The listeners are attached after the first button is checked, so that check does not
        // write the setting back or dismiss the dialog while it is being built.
        binding.radioNone.setOnCheckedChangeListener((rdo, ischeck) -> {
            // An uncheck event, such as this button losing its check, is ignored. Tapping the
            // option that is already checked causes no change event, so the dialog stays open.
            if (ischeck) {
                appSettings.getColorEffect().set("None");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioMono.setOnCheckedChangeListener((rdo, ischeck) -> {
            if (ischeck) {
                appSettings.getColorEffect().set("Mono");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioNegative.setOnCheckedChangeListener((rdo, ischeck) -> {
            if (ischeck) {
                appSettings.getColorEffect().set("Negative");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioSepia.setOnCheckedChangeListener((rdo, ischeck) -> {
            if (ischeck) {
                appSettings.getColorEffect().set("Sepia");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioPosterize.setOnCheckedChangeListener((rdo, ischeck) -> {
            if (ischeck) {
                appSettings.getColorEffect().set("Posterize");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioAqua.setOnCheckedChangeListener((rdo, ischeck) -> {
            if (ischeck) {
                appSettings.getColorEffect().set("Aqua");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // Closing this way leaves the stored color effect as it was.
        binding.relativeNo.setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }
}

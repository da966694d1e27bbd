/*
 * Lets the user pick one of six volume key options, stored in AppSettings as the strings "1" to
 * "6", with each string tied to one radio button. The constructor checks the button whose string
 * matches the stored value and then attaches change listeners. When a button becomes checked, its
 * listener saves that button's string and dismisses the dialog; relativeNo closes without saving.
 * The codes exist only as these literal strings, so adding an option means adding a new string
 * both to the check chain and to a listener.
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
import app.ui.binding.VolumeKeyOptionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class QualityDialog extends Dialog {

    final private Activity activity;

    final private AppSettings pref;

    public QualityDialog(Activity activity, AppSettings appSettings) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appSettings, "pref");
        this.activity = activity;
        this.pref = appSettings;
        VolumeKeyOptionBinding binding = VolumeKeyOptionBinding.inflate(LayoutInflater.from(activity));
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
        // The match is exact: "1" checks radioVideoDefault and "4" checks radioPhotoDefault, while
        // any other stored string, such as "01" or "7", leaves all six buttons unchecked.
        if (appSettings.getVolumeKeyOption().get().compareTo("1") == 0) {
            binding.radioVideoDefault.setChecked(true);
        } else if (appSettings.getVolumeKeyOption().get().compareTo("2") == 0) {
            binding.radioVideoUpBackDownFront.setChecked(true);
        } else if (appSettings.getVolumeKeyOption().get().compareTo("3") == 0) {
            binding.radioVideoUpFrontDownBack.setChecked(true);
        } else if (appSettings.getVolumeKeyOption().get().compareTo("4") == 0) {
            binding.radioPhotoDefault.setChecked(true);
        } else if (appSettings.getVolumeKeyOption().get().compareTo("5") == 0) {
            binding.radioPhotoUpBackDownFront.setChecked(true);
        } else if (appSettings.getVolumeKeyOption().get().compareTo("6") == 0) {
            binding.radioPhotoUpFrontDownBack.setChecked(true);
        }
        // Each listener's string must equal the one tested for the same button above; otherwise
        // reopening the dialog would show a different selection from the one that was saved.
        binding.radioVideoDefault.setOnCheckedChangeListener((rdo, ischeck) -> {
            // Uncheck events are ignored, and tapping the button that is already checked fires no
            // event, so the dialog closes only on a real change or through relativeNo.
            if (ischeck) {
                appSettings.getVolumeKeyOption().set("1");
                // The setting is saved before the dismissal, so it is kept even if the dialog is
                // no longer showing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioVideoUpBackDownFront.setOnCheckedChangeListener((rdo, ischeck) -> {
            if (ischeck) {
                appSettings.getVolumeKeyOption().set("2");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioVideoUpFrontDownBack.setOnCheckedChangeListener((rdo, ischeck) -> {
            if (ischeck) {
                appSettings.getVolumeKeyOption().set("3");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioPhotoDefault.setOnCheckedChangeListener((rdo, ischeck) -> {
            if (ischeck) {
                appSettings.getVolumeKeyOption().set("4");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioPhotoUpBackDownFront.setOnCheckedChangeListener((rdo, ischeck) -> {
            if (ischeck) {
                appSettings.getVolumeKeyOption().set("5");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.radioPhotoUpFrontDownBack.setOnCheckedChangeListener((rdo, ischeck) -> {
            if (ischeck) {
                appSettings.getVolumeKeyOption().set("6");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // relativeNo leaves the volume key option unchanged.
        binding.relativeNo.setOnClickListener(v -> onCloseClicked(QualityDialog.this, v));
    }


    /**
     * Shared close handler; the isShowing guard makes a second call harmless.
     */
    private static final void onCloseClicked(QualityDialog qualityDialog, View view) {
        Intrinsics.checkNotNullParameter(qualityDialog, "this$0");
        if (qualityDialog.isShowing()) {
            qualityDialog.dismiss();
        }
    }
}

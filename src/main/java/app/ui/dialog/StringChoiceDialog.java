/*
 * Dialog for choosing a noise-reduction algorithm, stored in AppSettings as one of the strings "1"
 * to "5". It checks the button for the stored value, then saves the matching string and closes as
 * soon as another button becomes checked. The noLayout view closes without saving anything.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.NoiseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StringChoiceDialog extends Dialog {
    private final Activity activity;
    private final AppSettings pref;

    public StringChoiceDialog(Activity activity, AppSettings pref) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.activity = activity;
        this.pref = pref;

        final NoiseBinding binding = NoiseBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(activity))");
        setContentView(binding.getRoot());

        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams params = window.getAttributes();
            // The width is 90% of the x value from ScreenUtils.getScreenSize, truncated by the
            // cast.
            params.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(params);
        }

        setCancelable(true);

        // The stored string must be non-null, since compareTo is called on it; a value outside "1"
        // to "5" matches no branch and leaves every button unchecked. Each branch reads the
        // setting again.
        if (pref.getNoiseReductionAlgorithm().get().compareTo("1") == 0) {
            binding.radioDefault.setChecked(true);
        } else if (pref.getNoiseReductionAlgorithm().get().compareTo("2") == 0) {
            binding.radioOff.setChecked(true);
        } else if (pref.getNoiseReductionAlgorithm().get().compareTo("3") == 0) {
            binding.radioMinimal.setChecked(true);
        } else if (pref.getNoiseReductionAlgorithm().get().compareTo("4") == 0) {
            binding.radioFast.setChecked(true);
        } else if (pref.getNoiseReductionAlgorithm().get().compareTo("5") == 0) {
            binding.radioHighQuality.setChecked(true);
        }

        // Listeners are added only after the pre-check above, so checking the stored value does
        // not write it back or close the dialog. Unchecking events are ignored, so only the newly
        // chosen button acts.
        binding.radioDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pref.getNoiseReductionAlgorithm().set("1");
                if (isShowing()) dismiss();
            }
        });

        binding.radioOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pref.getNoiseReductionAlgorithm().set("2");
                if (isShowing()) dismiss();
            }
        });

        binding.radioMinimal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pref.getNoiseReductionAlgorithm().set("3");
                if (isShowing()) dismiss();
            }
        });

        // Checking radioFast stores "4" and closes the dialog straight away; there is no confirm
        // step.
        binding.radioFast.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pref.getNoiseReductionAlgorithm().set("4");
                if (isShowing()) dismiss();
            }
        });

        binding.radioHighQuality.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pref.getNoiseReductionAlgorithm().set("5");
                if (isShowing()) dismiss();
            }
        });

        // Closing here leaves the stored algorithm as it was.
        binding.noLayout.setOnClickListener(view -> {
            if (isShowing()) dismiss();
        });
    }
}

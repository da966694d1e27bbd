/*
 * Shows a dialog bound to StorageBinding whose two radio buttons mirror and write the
 * internal-storage flag in AppSettings. Checking either option stores the matching value and
 * closes the dialog, and the relativeNo view closes it without changing anything.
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
import app.ui.binding.StorageBinding;

/**
 * Dialog that lets the user pick between internal storage and external SD
 * card as the save location.
 *
 * The choice is persisted via {@link AppSettings#getInternalStorage()}.
 * The dialog auto-dismisses as soon as a radio option is selected.
 */
public final class StorageDialog extends Dialog {

    private final Activity activity;
    private final AppSettings pref;

    public StorageDialog(Activity activity, AppSettings pref) {
        super(activity);
        this.activity = activity;
        this.pref = pref;

        StorageBinding binding = StorageBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 90% of the x value from ScreenUtils.getScreenSize, so a value of 1080
            // gives 972, truncated to an int.
            lp.width = (int) (0.9d * ScreenUtils.getScreenSize(activity).x);
            window.setAttributes(lp);
        }
        setCancelable(true);

        boolean internal = pref.getInternalStorage().get().booleanValue();
        // The initial check is made before any listener is attached, so showing the current choice
        // neither writes the setting back nor dismisses the dialog.
        if (internal) {
            binding.radioInternalStorage.setChecked(true);
        } else {
            binding.radioExternalSdCard.setChecked(true);
        }

        binding.radioInternalStorage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pref.getInternalStorage().set(Boolean.TRUE);
                // The isShowing check keeps dismiss from running when the dialog is not on screen,
                // while the flag is still stored.
                if (isShowing()) dismiss();
            }
        });

        binding.radioExternalSdCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pref.getInternalStorage().set(Boolean.FALSE);
                if (isShowing()) dismiss();
            }
        });

        binding.relativeNo.setOnClickListener(v -> {
            if (isShowing()) dismiss();
        });
    }
}

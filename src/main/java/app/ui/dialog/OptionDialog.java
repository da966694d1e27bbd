/*
 * Lets the user pick an autofocus mode, stored as one of the strings "1" to "4", and saves it to
 * the settings. The constructor sizes the window and checks the radio button whose code matches
 * the stored mode. It then attaches one listener per button that writes its code and closes the
 * dialog, while relativeNo closes without saving. Codes map to buttons the same way in both
 * places: 1 radioContinueVideo, 2 radioContinuePicture, 3 radioInfinity, 4 radioOff.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import app.ui.binding.AutofocusModeLayoutBinding;
import app.recorder.settings.AppSettings;
import app.media.ScreenUtils;

public final class OptionDialog extends Dialog {

    private final Activity activity;
    private final AppSettings pref;

    public OptionDialog(Activity activity, AppSettings pref) {
        super(activity);
        this.activity = activity;
        this.pref = pref;

        AutofocusModeLayoutBinding binding = AutofocusModeLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(lp);
        }

        setCancelable(true);
        // compareTo(...) == 0 is an exact, case-sensitive string match. Any stored value outside
        // "1" to "4" leaves no button checked.
        if (pref.getAutofocusMode().get().compareTo(("1")) == 0) {
            binding.radioContinueVideo.setChecked(true);
        } else if (pref.getAutofocusMode().get().compareTo(("2")) == 0) {
            binding.radioContinuePicture.setChecked(true);
        } else if (pref.getAutofocusMode().get().compareTo(("3")) == 0) {
            binding.radioInfinity.setChecked(true);
        } else if (pref.getAutofocusMode().get().compareTo(("4")) == 0) {
            binding.radioOff.setChecked(true);
        }

        // A write happens only for isChecked true, so the button losing its check writes nothing.
        // These listeners are attached after the pre-check, so opening the dialog neither
        // overwrites the setting nor closes it.
        CompoundButton.OnCheckedChangeListener selectOption1 = (buttonView, isChecked) -> {
            if (isChecked) {
                pref.getAutofocusMode().set("1");
                if (isShowing()) dismiss();
            }
        };

        CompoundButton.OnCheckedChangeListener selectOption2 = (buttonView, isChecked) -> {
            if (isChecked) {
                pref.getAutofocusMode().set("2");
                if (isShowing()) dismiss();
            }
        };

        CompoundButton.OnCheckedChangeListener selectOption3 = (buttonView, isChecked) -> {
            if (isChecked) {
                pref.getAutofocusMode().set("3");
                if (isShowing()) dismiss();
            }
        };

        CompoundButton.OnCheckedChangeListener selectOption4 = (buttonView, isChecked) -> {
            if (isChecked) {
                pref.getAutofocusMode().set("4");
                if (isShowing()) dismiss();
            }
        };
        binding.radioContinueVideo.setOnCheckedChangeListener(selectOption1);
        binding.radioContinuePicture.setOnCheckedChangeListener(selectOption2);
        binding.radioInfinity.setOnCheckedChangeListener(selectOption3);
        binding.radioOff.setOnCheckedChangeListener(selectOption4);

        binding.relativeNo.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });

    }

}

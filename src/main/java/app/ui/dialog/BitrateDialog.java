/*
 * Lets the user pick one of four fixed bitrate values and saves it to the settings. The
 * constructor sizes the window and checks the radio button matching the stored bitrate. It then
 * attaches one listener per button that saves that button's value and closes the dialog. Tapping
 * relativeNo closes it without saving.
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

import app.ui.binding.BitrateLayoutBinding;
import app.recorder.settings.AppSettings;
import app.media.ScreenUtils;

public final class BitrateDialog extends Dialog {

    private final Activity activity;
    private final AppSettings pref;

    public BitrateDialog(Activity activity, AppSettings pref) {
        super(activity);
        this.activity = activity;
        this.pref = pref;

        BitrateLayoutBinding binding = BitrateLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(lp);
        }
        setCancelable(true);

        // Pre-checking happens before any listener is attached, so marking the stored choice here
        // neither saves nor dismisses. A stored value other than the four constants leaves every
        // button unchecked.
        switch (pref.getBitrate().get()) {
            case 10000000:
                binding.radioDefault.setChecked(true);
                break;
            case 128000000:
                binding.radio128.setChecked(true);
                break;
            case 256000000:
                binding.radio256.setChecked(true);
                break;
            case 320000000:
                binding.radio320.setChecked(true);
                break;
        }

        // Acting only when isChecked is true means a callback for a button being unchecked writes
        // nothing, so the setting receives only the newly picked value.
        CompoundButton.OnCheckedChangeListener selectDefault = (buttonView, isChecked) -> {
            if (isChecked) {
                pref.getBitrate().set(10000000);
                if (isShowing()) dismiss();
            }
        };

        CompoundButton.OnCheckedChangeListener select128 = (buttonView, isChecked) -> {
            if (isChecked) {
                pref.getBitrate().set(128000000);
                if (isShowing()) dismiss();
            }
        };

        CompoundButton.OnCheckedChangeListener select256 = (buttonView, isChecked) -> {
            if (isChecked) {
                pref.getBitrate().set(256000000);
                if (isShowing()) dismiss();
            }
        };

        CompoundButton.OnCheckedChangeListener select320 = (buttonView, isChecked) -> {
            if (isChecked) {
                pref.getBitrate().set(320000000);
                if (isShowing()) dismiss();
            }
        };
        // Listeners are attached after the pre-check above. Reversing the order would make opening
        // the dialog save the current value and dismiss at once.
        binding.radioDefault.setOnCheckedChangeListener(selectDefault);
        binding.radio128.setOnCheckedChangeListener(select128);
        binding.radio256.setOnCheckedChangeListener(select256);
        binding.radio320.setOnCheckedChangeListener(select320);

        binding.relativeNo.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });

    }

}

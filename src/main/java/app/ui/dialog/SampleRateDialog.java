/*
 * Lets the user pick an audio sample rate from three choices and saves it as a string in the
 * settings. The constructor sizes the window and checks the button matching the stored value. It
 * then wires one listener per button that writes its value and closes the dialog. Tapping noLayout
 * closes without saving.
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

import app.ui.binding.AudioSampleRateBinding;
import app.recorder.settings.AppSettings;
import app.media.ScreenUtils;

public final class SampleRateDialog extends Dialog {

    private final Activity activity;
    private final AppSettings pref;

    public SampleRateDialog(Activity activity, AppSettings pref) {
        super(activity);
        this.activity = activity;
        this.pref = pref;

        AudioSampleRateBinding binding = AudioSampleRateBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(lp);
        }

        setCancelable(true);

        // The default choice is stored as the text of the content_btn_default resource, so
        // matching depends on that text. If the resource reads differently in another language, a
        // value saved earlier will not match and no button is checked. Any value other than the
        // three also leaves no button checked.
        if (pref.getAudioSampleRate().get().compareTo((getStringRes(com.backgroundvideorecorder.videosnapshorts.R.string.content_btn_default))) == 0) {
            binding.radioDefault.setChecked(true);
        } else if (pref.getAudioSampleRate().get().compareTo(("44.1")) == 0) {
            binding.radio44Button.setChecked(true);
        } else if (pref.getAudioSampleRate().get().compareTo(("48")) == 0) {
            binding.radio48Button.setChecked(true);
        }

        // Listeners ignore isChecked false and are attached after the pre-check, so opening the
        // dialog neither rewrites the setting nor dismisses it.
        CompoundButton.OnCheckedChangeListener selectDefault = (buttonView, isChecked) -> {
            if (isChecked) {
                pref.getAudioSampleRate().set(getStringRes(com.backgroundvideorecorder.videosnapshorts.R.string.content_btn_default));
                if (isShowing()) dismiss();
            }
        };

        CompoundButton.OnCheckedChangeListener select44Rate = (buttonView, isChecked) -> {
            if (isChecked) {
                pref.getAudioSampleRate().set("44.1");
                if (isShowing()) dismiss();
            }
        };

        CompoundButton.OnCheckedChangeListener select48Rate = (buttonView, isChecked) -> {
            if (isChecked) {
                pref.getAudioSampleRate().set("48");
                if (isShowing()) dismiss();
            }
        };
        binding.radioDefault.setOnCheckedChangeListener(selectDefault);
        binding.radio44Button.setOnCheckedChangeListener(select44Rate);
        binding.radio48Button.setOnCheckedChangeListener(select48Rate);


        binding.noLayout.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }

    /**
     * Resolves through the activity, so strings follow the activity's current configuration.
     */
    private String getStringRes(int resId) {
        return activity.getString(resId);
    }
}

/*
 * Lets the user pick the stored audio bitrate from four radio choices: the localized default
 * label, "128", "256" or "320". The constructor inflates the layout and sizes the window to 90% of
 * the screen width. It then checks the radio that matches the current setting and attaches the
 * listeners. Picking a choice writes that choice's string into the setting and closes the dialog
 * at once; the close control and the back button leave the setting as it was.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.AudioBitrateBinding;

public final class AudioBitrateDialog extends Dialog {
    private final AppSettings pref;
    private final Activity activity;

    public AudioBitrateDialog(Activity activity, AppSettings pref) {
        super(activity);
        this.activity = activity;
        this.pref = pref;
        AudioBitrateBinding binding = AudioBitrateBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Screen width in pixels times 0.9, truncated by the int cast; for example, a 1080 px
            // wide screen gives a 972 px wide dialog.
            params.width = (int)(ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(params);
        }
        setCancelable(true);

        // The radio is checked before the listeners are attached, so this preselection neither
        // writes the setting nor dismisses the dialog. A stored value that matches none of the
        // four strings, including a default label saved under another locale, leaves every radio
        // unchecked.
        if (pref.getAudioBitrate().get().compareTo(getLocalString(R.string.content_btn_default)) == 0) {
            binding.radioDefault.setChecked(true);
        } else if (pref.getAudioBitrate().get().compareTo("128") == 0) {
            binding.radio128Button.setChecked(true);
        } else if (pref.getAudioBitrate().get().compareTo("256") == 0) {
            binding.radio256Button.setChecked(true);
        } else if (pref.getAudioBitrate().get().compareTo("320") == 0) {
            binding.radio320Button.setChecked(true);
        }

        // Each listener acts only when its radio becomes checked; the radio losing its check also
        // fires, with isChecked false, and is ignored. Tapping the radio that is already checked
        // fires nothing.
        binding.radioDefault.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                pref.getAudioBitrate().set(getLocalString(R.string.content_btn_default));
                if (isShowing()) dismiss();
            }
        });

        binding.radio128Button.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                pref.getAudioBitrate().set("128");
                if (isShowing()) dismiss();
            }
        });

        binding.radio256Button.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                pref.getAudioBitrate().set("256");
                if (isShowing()) dismiss();
            }
        });

        binding.radio320Button.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                pref.getAudioBitrate().set("320");
                if (isShowing()) dismiss();
            }
        });

        binding.noLayout.setOnClickListener((view) -> {
            if (isShowing()) dismiss();
        });
    }

    /**
     * Resolves through the activity, so the default label matches whatever locale and
     * configuration the activity currently uses.
     */
    private final String getLocalString(int resId) {
        String string = this.activity.getString(resId);
        return string;
    }
}

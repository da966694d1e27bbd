/*
 * Shows a dialog of audio-source choices and writes the picked one to the settings. The
 * constructor inflates the layout and widens the window. It then builds one radio button per
 * string resource (five of them) and hands them, with the settings and a selection callback, to an
 * AudioSourceAdapter on the source list. When the adapter reports a selected button, that button's
 * label text is saved as the audio source and the dialog closes. Tapping noLayout closes it
 * without saving.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import app.ui.binding.AudioSourceBinding;
import app.recorder.settings.AppSettings;
import app.media.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class AudioSourceDialog extends Dialog {

    private final Activity activity;
    private final AppSettings pref;
    private AudioSourceAdapter audioAdapter;
    /**
     * Filled once by populateSources, in the order of the five string resources. It is created in
     * the constructor before that call, because populateSources adds to it.
     */
    private ArrayList<RadioButton> radioButtons;
    private final AudioSourceBinding binding;

    public AudioSourceDialog(Activity activity, AppSettings pref) {
        super(activity);
        this.activity = activity;
        this.pref = pref;
        this.radioButtons = new ArrayList<>();

        binding = AudioSourceBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 90% of the screen width, truncated to int: a 1080-pixel-wide screen gives
            // 972.
            lp.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(lp);
        }
        setCancelable(true);
        populateSources();

        binding.noLayout.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }

        });
    }



    private void populateSources() {

        for (String source : Arrays.asList(
                getStringRes(com.backgroundvideorecorder.videosnapshorts.R.string.DialogAudioSource_1),
                getStringRes(com.backgroundvideorecorder.videosnapshorts.R.string.DialogAudioSource_2),
                getStringRes(com.backgroundvideorecorder.videosnapshorts.R.string.DialogAudioSource_3),
                getStringRes(com.backgroundvideorecorder.videosnapshorts.R.string.DialogAudioSource_4),
                getStringRes(com.backgroundvideorecorder.videosnapshorts.R.string.DialogAudioSource_5)
        )) {
            RadioButton rdoBtnSource = new RadioButton(activity);
            rdoBtnSource.setText(source);
            radioButtons.add(rdoBtnSource);
        }

        audioAdapter = new AudioSourceAdapter(activity,pref, radioButtons, new AudioSourceAdapter.AudioListener() {
            @Override
            public void onSelected(RadioButton rdo) {
                // The stored value is the button's visible label, so it is whatever the string
                // resource resolves to in the activity's current locale.
                pref.getAudioSource().set(rdo.getText().toString());
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        binding.sourceList.setAdapter(audioAdapter);
    }

    private String getStringRes(int resId) {
        return activity.getString(resId);
    }
}

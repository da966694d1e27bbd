/*
 * Dialog for choosing one of four night-mode values, 0 to 3, kept as an int in AppSettings. It
 * first checks the button for the current value, then stores a new value and closes as soon as
 * another button becomes checked. The noLayout view closes without saving.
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
import app.ui.binding.NightModeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RadioChoiceDialog extends Dialog {
    private final Activity activity;
    private final AppSettings pref;

    public RadioChoiceDialog(Activity activity, AppSettings pref) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.activity = activity;
        this.pref = pref;

        final NightModeBinding binding = NightModeBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(activity))");
        setContentView(binding.getRoot());

        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams params = window.getAttributes();
            // The width is 90% of the x value from ScreenUtils.getScreenSize, truncated; an x of
            // 720 gives 648 pixels.
            params.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(params);
        }

        setCancelable(true);

        final int nightMode = pref.getNightMode().get();
        // A stored value outside 0 to 3 matches no case and leaves every button unchecked.
        switch (nightMode) {
            case 0:
                binding.radioOff.setChecked(true);
                break;
            case 1:
                binding.radioOn.setChecked(true);
                break;
            case 2:
                binding.radioAuto.setChecked(true);
                break;
            case 3:
                binding.radioFollowSystem.setChecked(true);
                break;
        }

        // Listeners are attached only after the current value is checked above, so that pre-check
        // neither writes the setting back nor closes the dialog. Events where a button becomes
        // unchecked are ignored, so only the newly chosen button acts.
        binding.radioOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pref.getNightMode().set(0);
                if (isShowing()) dismiss();
            }
        });

        binding.radioOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pref.getNightMode().set(1);
                if (isShowing()) dismiss();
            }
        });

        binding.radioAuto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Checking radioAuto, for example, stores 2 and closes the dialog at once, with no
                // separate confirm step.
                pref.getNightMode().set(2);
                if (isShowing()) dismiss();
            }
        });

        binding.radioFollowSystem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pref.getNightMode().set(3);
                if (isShowing()) dismiss();
            }
        });

        binding.noLayout.setOnClickListener(view -> {
            if (isShowing()) dismiss();
        });
    }
}

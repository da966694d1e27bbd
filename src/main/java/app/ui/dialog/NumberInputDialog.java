/*
 * Dialog for editing the maximum-length setting as a whole number. It fills its input with the
 * current value from AppSettings; confirming parses the text, stores it and closes, while
 * cancelling only closes.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.MaximumSizeVideoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NumberInputDialog extends Dialog {
    private final Activity activity;
    private final AppSettings pref;

    public NumberInputDialog(Activity activity, AppSettings pref) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.activity = activity;
        this.pref = pref;

        final MaximumSizeVideoBinding binding =
                MaximumSizeVideoBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(activity))");
        setContentView(binding.getRoot());

        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams params = window.getAttributes();
            // The dialog is 90% as wide as the x value from ScreenUtils.getScreenSize, truncated
            // by the cast; an x of 1080 gives 972 pixels.
            params.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(params);
        }

        setCancelable(true);

        binding.maximumSizeInput.setText(String.valueOf(pref.getMaxLength().get().intValue()));

        binding.yesLayout.setOnClickListener(view -> {
            try {
                // Empty input leaves the stored value as it was and just closes the dialog.
                if (binding.maximumSizeInput.getText().toString().length() > 0) {
                    // Integer.parseInt throws for text that is not a whole number or lies outside
                    // int range, such as "12a" or "99999999999"; the catch then shows an error
                    // toast and closes without saving anything.
                    int maximum_size = Integer.parseInt(binding.maximumSizeInput.getText().toString());
                    pref.getMaxLength().set(maximum_size);
                }
                // The isShowing check keeps dismiss from being called on a dialog that is already
                // closed.
                if (isShowing()) dismiss();
            } catch (Exception e) {
                Toast.makeText(activity, activity.getString(R.string.erroGetText), Toast.LENGTH_SHORT).show();
                if (isShowing()) dismiss();
            }
        });

        binding.noLayout.setOnClickListener(view -> {
            if (isShowing()) dismiss();
        });
    }
}

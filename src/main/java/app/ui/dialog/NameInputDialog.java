/*
 * Edits the custom notification content text. The input is prefilled with the stored value. The
 * confirm control saves the input exactly as typed, including empty text, and closes the dialog;
 * the cancel control and the back button close it without saving.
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
import app.ui.binding.NotificationContentBinding;

public final class NameInputDialog extends Dialog {
    private final AppSettings pref;
    private final Activity activity;

    public NameInputDialog(Activity activity, AppSettings pref) {
        super(activity);
        this.activity = activity;
        this.pref = pref;
        NotificationContentBinding binding = NotificationContentBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Same width rule as the other dialogs here: 90% of the screen width in pixels,
            // truncated to an int.
            params.width = (int)(ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(params);
        }
        setCancelable(true);
        // The prefill happens once per dialog instance, so edits discarded with cancel are not
        // carried into the next instance.
        binding.contentInput.setText(pref.getContentNotificationCustom().get());

        binding.yesLayout.setOnClickListener((view) -> {
            // The text is read at click time, so the saved value is whatever the field holds at
            // that moment.
            pref.getContentNotificationCustom().set(binding.contentInput.getText().toString());
            if (isShowing()) dismiss();
        });

        binding.noLayout.setOnClickListener((view) -> {
            if (isShowing()) dismiss();
        });
    }
}

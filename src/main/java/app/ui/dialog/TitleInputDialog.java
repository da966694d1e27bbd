/*
 * Edits the custom notification title. The field starts with the stored title. The confirm control
 * stores the field's current text, empty text included, and closes the dialog; the cancel control
 * and the back button close it and leave the stored title untouched.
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
import app.ui.binding.NotificationTitleBinding;

public final class TitleInputDialog extends Dialog {
    private final AppSettings pref;
    private final Activity activity;

    public TitleInputDialog(Activity activity, AppSettings pref) {
        super(activity);
        this.activity = activity;
        this.pref = pref;
        NotificationTitleBinding binding = NotificationTitleBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int)(ScreenUtils.getScreenSize(activity).x * 0.9);
            // Width is 90% of the screen width in pixels; for example, 720 px gives 648 px.
            window.setAttributes(params);
        }
        setCancelable(true);
        // The prefill runs once, in the constructor, so each new instance shows the title as last
        // saved.
        binding.titleInput.setText(pref.getTitleNotificationCustom().get());

        binding.yesLayout.setOnClickListener((view) -> {
            // The text is read at click time, with no trimming and no length check.
            pref.getTitleNotificationCustom().set(binding.titleInput.getText().toString());
            if (isShowing()) dismiss();
        });

        binding.noLayout.setOnClickListener((view) -> {
            if (isShowing()) dismiss();
        });
    }
}

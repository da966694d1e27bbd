/*
 * Asks for a password and saves it only when the field is not empty. An empty field makes the
 * error text visible and keeps the dialog open. The cancel control and the back button close the
 * dialog without saving. The field starts blank rather than showing the stored password.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.PasswordBinding;

public final class ValidatedInputDialog extends Dialog {
    private final AppSettings pref;
    private final Activity activity;

    public ValidatedInputDialog(Activity activity, AppSettings pref) {
        super(activity);
        this.activity = activity;
        this.pref = pref;
        PasswordBinding binding = PasswordBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int)(ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(params);
        }
        setCancelable(true);
        // Cleared when the dialog is built, so the stored password is never shown in the field.
        binding.passwordInput.setText((CharSequence)"");

        binding.yesLayout.setOnClickListener((view) -> {
            // isEmpty rejects only zero-length text, so a value made of spaces passes and is
            // saved. Once the error text is shown, nothing in this dialog hides it again.
            if (binding.passwordInput.getText().toString().isEmpty()) {
                binding.emptyText.setVisibility(View.VISIBLE);
                return;
            }
            // The field is read a second time here, and that value is written to the setting
            // before the dialog closes.
            pref.getPassword().set(binding.passwordInput.getText().toString());
            if (isShowing()) dismiss();
        });

        binding.noLayout.setOnClickListener((view) -> {
            if (isShowing()) dismiss();
        });
    }
}

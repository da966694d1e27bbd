/*
 * Builds a dialog from TextInputDialogBinding and shows the stored prefix in the text field.
 * Confirm writes the field back to AppSettings and closes; cancel only closes. Both handlers are
 * static and receive the dialog, reaching the settings through its pref field.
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
import app.ui.binding.TextInputDialogBinding;

/**
 * Dialog editing the saved-file prefix. Confirm stores the text and cancel discards it.
 */
public final class FilePrefixDialog extends Dialog {

	private final AppSettings pref;
	private final Activity activity;

	public FilePrefixDialog(Activity activity, AppSettings pref) {
		super(activity);
		this.activity = activity;
		this.pref = pref;
		final TextInputDialogBinding binding = TextInputDialogBinding
				.inflate(LayoutInflater.from(activity));
		setContentView(binding.getRoot());

		final Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final WindowManager.LayoutParams params = window.getAttributes();
			// Example: on a display 1080 px wide, the dialog gets (int)(1080 * 0.9) = 972 px. The
			// transparent background set above replaces the default window background.
			params.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
			window.setAttributes(params);
		}
		setCancelable(true);
		// Prefilled with the current prefix.
		binding.editText.setText(pref.getSaveFilePrefix().get());

		final FilePrefixDialog dialog = this;

		binding.btnConfirm.setOnClickListener(view -> onConfirmClick(dialog, binding, view));

		binding.btnCancel.setOnClickListener(view -> onCancelClick(dialog, view));
	}

	private static final void onConfirmClick(FilePrefixDialog dialog, TextInputDialogBinding binding, View view) {
		// Stores the text exactly as typed, including an empty string. No trimming or validation
		// happens.
		dialog.pref.getSaveFilePrefix().set(binding.editText.getText().toString());
		// The isShowing check keeps dismiss from running on a dialog that is already closed.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Cancel leaves the stored prefix unchanged.
	 */
	private static final void onCancelClick(FilePrefixDialog dialog, View view) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}

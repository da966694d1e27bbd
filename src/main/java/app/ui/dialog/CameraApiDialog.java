/*
 * Shows a cancelable dialog, 90% of the screen width, with two radio buttons bound to the stored
 * getCameraApiOriginal flag. The constructor checks the radio that matches the stored value.
 * Checking either radio writes true or false back and closes the dialog, while the close view only
 * dismisses.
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
import android.widget.CompoundButton;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.CameraApiLayoutBinding;

public final class CameraApiDialog extends Dialog {

	private final AppSettings pref;
	private final Activity activity;

	public CameraApiDialog(Activity activity, AppSettings pref) {
		super(activity);
		this.activity = activity;
		this.pref = pref;
		final CameraApiLayoutBinding binding = CameraApiLayoutBinding
				.inflate(LayoutInflater.from(activity));
		setContentView(binding.getRoot());

		final Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final WindowManager.LayoutParams params = window.getAttributes();
			// Width is 90% of the screen's x size, truncated to int; a 1080-pixel-wide screen
			// gives 972.
			params.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
			window.setAttributes(params);
		}
		setCancelable(true);
		// The stored value is unboxed as a Boolean, so a null here throws.
		Boolean value = pref.getCameraApiOriginal().get();

		// The initial radio is checked before any listener is attached, so seeding the selection
		// writes nothing back and does not dismiss.
		if (value) {
			binding.radioOriginalCameraAPI.setChecked(true);
		} else {
			binding.radioCamera2API.setChecked(true);
		}

		final CameraApiDialog dialog = this;

		binding.radioOriginalCameraAPI.setOnCheckedChangeListener((rdo, state) -> onCameraApiChecked(dialog, rdo, state));

		binding.radioCamera2API.setOnCheckedChangeListener((rdo, state) -> onOriginalApiChecked(dialog, rdo, state));

		binding.relativeNo.setOnClickListener(view -> onCloseClick(dialog, view));
	}

	/**
	 * Bound to radioOriginalCameraAPI. An uncheck event is ignored, so only the newly selected
	 * radio writes a value.
	 */
	private static final void onCameraApiChecked(CameraApiDialog dialog, CompoundButton rdo, boolean state) {
		if (state) {
			dialog.pref.getCameraApiOriginal().set(Boolean.TRUE);
			// The showing check keeps dismiss from running when the dialog is not on screen.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	private static final void onOriginalApiChecked(CameraApiDialog dialog, CompoundButton rdo, boolean state) {
		if (state) {
			dialog.pref.getCameraApiOriginal().set(Boolean.FALSE);
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	private static final void onCloseClick(CameraApiDialog dialog, View view) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}

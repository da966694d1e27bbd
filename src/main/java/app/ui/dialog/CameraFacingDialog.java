/*
 * Builds the front/back camera picker as a cancelable dialog with a transparent window background,
 * 90% of the screen width. The constructor inflates the layout, seeds a radio from getCameraId and
 * then wires the listeners. Each static handler acts through the dialog reference passed to it
 * rather than through an instance call.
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
import app.ui.binding.CameraIdLayoutBinding;

/**
 * Dialog choosing the front or back camera. Either choice stores cameraId (true = front) and
 * closes the dialog.
 */
public final class CameraFacingDialog extends Dialog {

	private final AppSettings pref;
	private final Activity activity;

	public CameraFacingDialog(Activity activity, AppSettings pref) {
		super(activity);
		this.activity = activity;
		this.pref = pref;
		final CameraIdLayoutBinding binding = CameraIdLayoutBinding
				.inflate(LayoutInflater.from(activity));
		setContentView(binding.getRoot());

		final Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final WindowManager.LayoutParams params = window.getAttributes();
			// A 720-pixel-wide screen gives 720 * 0.9 = 648, cast down to int.
			params.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
			window.setAttributes(params);
		}
		setCancelable(true);
		// The stored value is unboxed as a Boolean, so a null here throws.
		Boolean value = pref.getCameraId().get();

		// A stored true checks radioFront and false checks radioBack. Listeners are attached only
		// afterwards, so this seeding neither stores a value nor dismisses.
		if (value) {
			binding.radioFront.setChecked(true);
		} else {
			binding.radioBack.setChecked(true);
		}

		final CameraFacingDialog dialog = this;

		binding.radioFront.setOnCheckedChangeListener((rdo, state) -> onCameraFrontChecked(dialog, rdo, state));

		binding.radioBack.setOnCheckedChangeListener((rdo, state) -> onCameraBackChecked(dialog, rdo, state));

		binding.relativeNo.setOnClickListener(view -> onCloseClick(dialog, view));
	}

	/**
	 * Handles radioFront. A false state, such as the radio being cleared, is ignored, so only a
	 * newly checked radio writes TRUE.
	 */
	private static final void onCameraFrontChecked(CameraFacingDialog dialog, CompoundButton rdo, boolean state) {
		if (state) {
			dialog.pref.getCameraId().set(Boolean.TRUE);
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	/**
	 * Mirrors the front handler for radioBack, storing FALSE on check.
	 */
	private static final void onCameraBackChecked(CameraFacingDialog dialog, CompoundButton rdo, boolean state) {
		if (state) {
			dialog.pref.getCameraId().set(Boolean.FALSE);
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	/**
	 * Closing leaves cameraId as it was.
	 */
	private static final void onCloseClick(CameraFacingDialog dialog, View view) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}

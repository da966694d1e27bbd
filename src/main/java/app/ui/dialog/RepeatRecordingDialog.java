/*
 * Builds a list of repeat-count RadioButtons in code and hands them to RepeatCountAdapter inside
 * the recyclerVideo list. The constructor inflates the layout, sizes the window, and then calls
 * populateCounts, which needs binding and activity to be set already. The adapter's onSelected
 * callback writes the count to AppSettings and closes the dialog, while relativeNo only closes it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.RepeatRecordingLayoutBinding;

import java.util.ArrayList;

/**
 * Dialog listing repeat-recording counts as radio buttons. Choosing one stores the count and
 * closes the dialog.
 */
public final class RepeatRecordingDialog extends Dialog {

	private final AppSettings pref;
	private final Activity activity;
	private final RepeatRecordingLayoutBinding binding;

	public RepeatRecordingDialog(Activity activity, AppSettings pref) {
		super(activity);
		this.activity = activity;
		this.pref = pref;

		// binding must be assigned before populateCounts runs, because that method sets the
		// adapter on binding.recyclerVideo.
		binding = RepeatRecordingLayoutBinding
				.inflate(LayoutInflater.from(activity));
		setContentView(binding.getRoot());

		final Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final WindowManager.LayoutParams params = window.getAttributes();
			// Width is 90% of the screen width, truncated to int.
			params.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
			window.setAttributes(params);
		}
		setCancelable(true);
		populateCounts();

		final RepeatRecordingDialog dialog = this;

		binding.relativeNo.setOnClickListener(view -> onCloseClick(dialog, view));
	}

	private static final void onCloseClick(RepeatRecordingDialog dialog, View view) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void populateCounts() {
		// One option per repeat count, from 0 (no limit) up to the maximum inclusive
		final int maxRepeat = Build.VERSION.SDK_INT <= Build.VERSION_CODES.O ? 50 : 100;
		for (int i = 0; i <= maxRepeat; i++) {
			final RadioButton rdo = new RadioButton(activity);
			// Example: for i = 3 the label is the repeat string, a space, 3, a space and the times
			// string. Only i = 0 uses the no-limit string.
			rdo.setText((i == 0)
					? getLocalizedString(R.string.activity_setting_repeatRecording_title_nolimit)
					: getLocalizedString(R.string.activity_setting_repeatRecording_title_repeat) + " " + i + " " + getLocalizedString(R.string.activity_setting_repeatRecording_title_times));
			// The tag holds the count. onSelected parses it back through toString, so it must stay
			// numeric.
			rdo.setTag(i);
			countButtons.add(rdo);
		}
		// The anonymous listener is an inner class, so the isShowing and dismiss calls inside it
		// act on this dialog.
		countAdapter = new RepeatCountAdapter(activity, pref, countButtons, new RepeatCountAdapter.RepeatListener() {
			@Override
			public void onSelected(RadioButton rdo) {
				// Stores the parsed tag, so the "no limit" entry saves 0.
				pref.getRepeatRecording().set(Integer.parseInt(rdo.getTag().toString()));
				if (isShowing()) {
					dismiss();
				}
			}
		});

		binding.recyclerVideo.setAdapter(countAdapter);
	}

	private String getLocalizedString(int resId) {
		// Reads strings from the activity that was passed in, so the labels follow that activity's
		// resources and locale.
		return activity.getString(resId);
	}

	/**
	 * Field initializers run before the constructor body, so countButtons already exists when
	 * populateCounts fills it.
	 */
	private RepeatCountAdapter countAdapter;
	private ArrayList<RadioButton> countButtons = new ArrayList<>();
}

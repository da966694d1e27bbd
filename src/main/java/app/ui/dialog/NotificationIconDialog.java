/*
 * Lists the notification icon drawables found by reflection and stores the one the user picks. The
 * constructor inflates the layout and calls loadNotificationIcons. That method scans R.drawable
 * and builds a NotificationIconAdapter over the matching resource ids. On selection it writes the
 * raw resource id to getIconNotification and dismisses, while the close button only dismisses.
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

import com.backgroundvideorecorder.videosnapshorts.R;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.NotificationIconDialogBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class NotificationIconDialog extends Dialog {

	private final AppSettings pref;
	private final Activity activity;
	private final NotificationIconDialogBinding binding;

	public NotificationIconDialog(Activity activity, AppSettings pref) {
		super(activity);
		this.activity = activity;
		this.pref = pref;

		binding = NotificationIconDialogBinding
				.inflate(LayoutInflater.from(activity));
		setContentView(binding.getRoot());

		final Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final WindowManager.LayoutParams params = window.getAttributes();
			params.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
			window.setAttributes(params);
		}
		setCancelable(true);
		loadNotificationIcons();

		final NotificationIconDialog dialog = this;

		binding.btnClose.setOnClickListener(view -> onCloseClick(dialog, view));
	}

	private static final void onCloseClick(NotificationIconDialog dialog, View view) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}


	private void loadNotificationIcons() {
		// Collect every drawable whose resource name starts with "ic_noti_"
		try {
			for (Field field : R.drawable.class.getFields()) {
				if (field.getName().toString().startsWith("ic_noti_")) {
					// The drawable fields are static ints, so the object passed to getInt is
					// ignored. The list order follows getFields, whose order Java does not
					// guarantee.
					iconResIds.add(field.getInt(field));
				}
			}
		} catch (IllegalAccessException e) {
			throw rethrow(e);
		}
		iconAdapter = new NotificationIconAdapter(activity, pref, iconResIds, new NotificationIconAdapter.OnIconSelectedListener() {
			@Override
			public void onIconSelected(int resId) {
				// Stores the resource id itself, not a list position, so the stored value is a
				// generated resource id.
				pref.getIconNotification().set(resId);
				if (isShowing()) {
					dismiss();
				}
			}
		});

		binding.recyclerView.setAdapter(iconAdapter);
	}

	// Rethrows the original exception unchanged, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the checked exception leaves without a throws
		// clause. The caller's throw only tells the compiler that control ends there.
		throw (T) thrown;
	}

	private NotificationIconAdapter iconAdapter;
	private ArrayList<Integer> iconResIds = new ArrayList<>();
}

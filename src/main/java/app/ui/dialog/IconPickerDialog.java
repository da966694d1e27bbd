/*
 * Presents a cancelable list of six launcher icons and, when one is picked, switches which
 * launcher entry point the package manager exposes. The constructor inflates the layout and calls
 * populateIcons. That method fills two parallel lists and hands them to an IconListAdapter. The
 * adapter's callback stores the choice in getIconMainCurrent, updates component enabled states,
 * shows a toast and dismisses. The list fields are declared at the end of the class but are
 * initialised before the constructor body runs, so populateIcons sees empty, non-null lists.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.IconPickerDialogBinding;

import java.util.ArrayList;

public final class IconPickerDialog extends Dialog {

	private final AppSettings pref;
	private final Activity activity;
	private final IconPickerDialogBinding binding;

	public IconPickerDialog(Activity activity, AppSettings pref) {
		super(activity);
		this.activity = activity;
		this.pref = pref;

		binding = IconPickerDialogBinding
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
		populateIcons();

		final IconPickerDialog dialog = this;

		binding.btnClose.setOnClickListener(view -> onCloseClick(dialog, view));
	}

	private static final void onCloseClick(IconPickerDialog dialog, View view) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Names and drawable ids are added in the same order, so entry i of each list describes the
	 * same row.
	 */
	private void populateIcons() {
		iconNames.add(resolveString(R.string.app_name));
		iconNames.add(resolveString(R.string.icon_main_2));
		iconNames.add(resolveString(R.string.icon_main_3));
		iconNames.add(resolveString(R.string.icon_main_4));
		iconNames.add(resolveString(R.string.icon_main_5));
		iconNames.add(resolveString(R.string.app_name));

		iconResIds.add(R.drawable.icon_main_1);
		iconResIds.add(R.drawable.icon_main_2);
		iconResIds.add(R.drawable.icon_main_3);
		iconResIds.add(R.drawable.icon_main_4);
		iconResIds.add(R.drawable.icon_main_5);
		iconResIds.add(R.drawable.icon_main_6);
		iconAdapter = new IconListAdapter(activity, pref, iconNames, iconResIds, new IconListAdapter.IconListener() {
			@Override
			public void onItemSelected(String icon, int resId) {
				// Disables the fixed activity component first. DONT_KILL_APP keeps the process
				// running while enabled states change.
				activity.getPackageManager().setComponentEnabledSetting(
						new ComponentName("com.backgroundvideorecorder.videosnapshorts", "com.draverel.video.recorder.background.feature.main.SplashActivity"),
						PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				// Maps the chosen drawable to its 1-based number; for example, icon_main_4 stores
				// 4. An id that matches no case leaves the stored value as it was.
				switch (resId) {
					case R.drawable.icon_main_1:
						pref.getIconMainCurrent().set(1);
						break;
					case R.drawable.icon_main_2:
						pref.getIconMainCurrent().set(2);
						break;
					case R.drawable.icon_main_3:
						pref.getIconMainCurrent().set(3);
						break;
					case R.drawable.icon_main_4:
						pref.getIconMainCurrent().set(4);
						break;
					case R.drawable.icon_main_5:
						pref.getIconMainCurrent().set(5);
						break;
					case R.drawable.icon_main_6:
						pref.getIconMainCurrent().set(6);
						break;
				}
				// Enable only the launcher alias that matches the chosen icon
				for (int index = 1; index < 7; index++) {
					Integer mainIcon = pref.getIconMainCurrent().get();
					// The stored number is read on each pass. For a stored 3, index 3 is enabled
					// and 1, 2, 4, 5 and 6 are disabled; a null stored value disables all six.
					if (mainIcon == null || index != mainIcon) {
						activity.getPackageManager().setComponentEnabledSetting(
								new ComponentName("com.backgroundvideorecorder.videosnapshorts", "com.draverel.video.recorder.background.main_ic_" + index),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
					} else {
						activity.getPackageManager().setComponentEnabledSetting(
								new ComponentName("com.backgroundvideorecorder.videosnapshorts", "com.draverel.video.recorder.background.main_ic_" + index),
								PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
					}
				}
				// Reports success and closes only after every component update has been requested.
				Toast.makeText(activity, resolveString(R.string.changeIconDone), Toast.LENGTH_SHORT).show();
				if (isShowing()) {
					dismiss();
				}
			}
		});

		RecyclerView.Adapter adapter;
		adapter = iconAdapter;
		binding.recyclerView.setAdapter(adapter);
	}

	/**
	 * Looks up strings through the activity's resources rather than the dialog's context.
	 */
	private String resolveString(int resId) {
		return activity.getString(resId);
	}

	private IconListAdapter iconAdapter;
	private ArrayList<String> iconNames = new ArrayList<>();
	private ArrayList<Integer> iconResIds = new ArrayList<>();
}

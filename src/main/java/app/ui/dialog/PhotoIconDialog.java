/*
 * Fills a RecyclerView with six named icons through NamedIconAdapter. ICONS and the names list are
 * parallel: entry n of each describes the same choice. The selection callback maps the chosen
 * drawable back to its list position, stores that position one-based and dismisses; relativeNo
 * only dismisses.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.TakePhotoIconBinding;

import java.util.Arrays;
import java.util.List;

/**
 * Picker of the photo-shortcut icon: stores the chosen entry's number (1 to 6) in iconPhotoCurrent
 * and closes, as IconPickerDialog does for the app icon.
 */
public final class PhotoIconDialog extends Dialog {
    /**
     * Order matters here. The stored number is this list's index plus one, so reordering the
     * entries changes which icon a stored value refers to.
     */
    private static final List<Integer> ICONS = Arrays.asList(R.drawable.icon_photo_1, R.drawable.icon_record_2,
            R.drawable.icon_record_3, R.drawable.icon_record_4, R.drawable.icon_record_5, R.drawable.icon_record_6);

    public PhotoIconDialog(Activity activity, AppSettings pref) {
        super(activity);
        TakePhotoIconBinding binding = TakePhotoIconBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 90 percent of the display width in pixels, truncated by the int cast.
            params.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(params);
        }
        setCancelable(true);
        List<String> names = Arrays.asList(activity.getString(R.string.activity_setting_notification_shortCutTakePhoto_title),
                activity.getString(R.string.icon_shortcut_2), activity.getString(R.string.icon_shortcut_3),
                activity.getString(R.string.icon_shortcut_4), activity.getString(R.string.icon_shortcut_5),
                activity.getString(R.string.icon_shortcut_6));
        binding.recyclerIcon.setAdapter(new NamedIconAdapter(activity, pref, names, ICONS, (name, imageResId) -> {
            // Example: choosing R.drawable.icon_record_3 gives indexOf 2, which is stored as 3. A
            // resource not in ICONS would give indexOf -1 and store 0.
            pref.getIconPhotoCurrent().set(ICONS.indexOf(imageResId) + 1);
            if (isShowing()) dismiss();
        }));
        binding.relativeNo.setOnClickListener(view -> {
            if (isShowing()) dismiss();
        });
    }
}

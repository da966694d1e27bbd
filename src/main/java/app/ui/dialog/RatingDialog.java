/*
 * Asks for an app rating and records it in the settings. Choosing four or more stars on the bar,
 * or tapping relativeYes, sets the clicked-yes and rated flags, stores the bar's current rating
 * and closes the dialog. Tapping relativeNo only closes it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;

import app.ui.binding.RatingLayoutBinding;
import app.recorder.settings.AppSettings;
import app.media.ScreenUtils;

public final class RatingDialog extends Dialog {

    private final Activity activity;
    private final AppSettings pref;

    public RatingDialog(Activity activity, AppSettings pref) {
        super(activity);
        this.activity = activity;
        this.pref = pref;

        RatingLayoutBinding binding = RatingLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(lp);
        }
        setCancelable(true);


        RatingBar.OnRatingBarChangeListener onRating = (ratingBar, rating, fromUser) -> {
            // Below 4 stars nothing is saved and the dialog stays open: 3.5 just updates the bar,
            // while 4.0 saves and closes. fromUser is not read, so the check runs for any rating
            // change.
            if (rating >= 4) {
                pref.getIsClickYes().set(true);
                pref.getCheckRatingApp().set(true);
                pref.getRatingApp().set(binding.star.getRating());
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        binding.star.setOnRatingBarChangeListener(onRating);

        binding.relativeYes.setOnClickListener(view -> {
            pref.getIsClickYes().set(true);
            pref.getCheckRatingApp().set(true);
            // Saves whatever the bar shows, including 0 if no star was picked.
            pref.getRatingApp().set(binding.star.getRating());
            if (isShowing()) {
                dismiss();
            }
        });

        binding.relativeNo.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }
}

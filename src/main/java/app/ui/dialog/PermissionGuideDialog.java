/*
 * Walks the user through three slides in a ViewPager2 that explain how to grant permissions from
 * the app's system settings, with a row of dot indicators under the pager. On every page change
 * the OK button is set to clickable and blue only when currentPage is 2; otherwise it is set to
 * not clickable and gray. Once currentPage reaches 2 it stays at 2, so the button remains enabled
 * if the user pages back. OK opens this app's details screen in system settings and then closes
 * the dialog; the cancel control only closes it.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;
import androidx.viewpager2.widget.ViewPager2;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.media.ScreenUtils;
import app.ui.binding.PermissionLayoutBinding;

@SuppressLint("ResourceAsColor")
public final class PermissionGuideDialog extends Dialog {
    private final Activity activity;
    private final PermissionLayoutBinding binding;
    private final IntroAdapter slideAdapter;
    /**
     * Follows the selected slide until it first reaches 2 and then stays there; it drives the OK
     * button only, not the indicators.
     */
    private int currentPage;

    public PermissionGuideDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // The slides are built before the layout is inflated; getLocalString needs only the
        // activity field, which is assigned just above.
        this.slideAdapter = new IntroAdapter(kotlin.collections.CollectionsKt.listOf(
            new IntroSlide(
                this.getLocalString(R.string.Setting_Application),
                this.getLocalString(R.string.Setting_Application_des),
                R.drawable.slide1
            ),
            new IntroSlide(
                this.getLocalString(R.string.All_permissions),
                this.getLocalString(R.string.All_permissions_des),
                R.drawable.slide2
            ),
            new IntroSlide(
                this.getLocalString(R.string.accept_permission_setting),
                this.getLocalString(R.string.accept_permission_setting_des),
                R.drawable.slide3
            )
        ));
        PermissionLayoutBinding bindingInstance = PermissionLayoutBinding.inflate(LayoutInflater.from(activity));
        this.binding = bindingInstance;
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int)(ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(params);
        }
        setCancelable(true);
        binding.introSliderViewPager.setAdapter(this.slideAdapter);
        // One dot is added per adapter item, and the first dot is marked active, before any page
        // callback can run; updateIndicators reads the container's children, so addIndicators must
        // run first.
        this.addIndicators();
        this.updateIndicators(0);

        binding.introSliderViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Once the last slide has been reached the OK button stays enabled.
                if (currentPage != 2) {
                    currentPage = position;
                }
                // Worked sequence: pages 0, 1, 2, 1 set currentPage to 0, 1, 2, 2, so OK is
                // enabled from the third slide on and stays enabled after paging back to 1.
                binding.textOk.setClickable(currentPage == 2);
                binding.textOk.setTextColor(ContextCompat.getColor(activity, currentPage == 2 ? R.color.colorBlue : R.color.colorBlueGray));
                // The dots follow the actual position rather than currentPage, so they still move
                // when the user pages back.
                updateIndicators(position);
            }
        });

        binding.textOk.setOnClickListener((view) -> {
            // The settings screen is launched before the dialog is dismissed, using the activity
            // passed to the constructor.
            openAppSettings(activity);
            if (isShowing()) dismiss();
        });

        binding.relativeNo.setOnClickListener((view) -> {
            if (isShowing()) dismiss();
        });
    }

    private final String getLocalString(int resId) {
        String string = this.activity.getString(resId);
        return string;
    }

    /**
     * Creates one ImageView per slide with the inactive drawable and appends it to the container.
     * All the dots share a single LayoutParams with 8 px side margins. Calling this method a
     * second time would append another full set of dots.
     */
    private final void addIndicators() {
        int itemCount = this.slideAdapter.getItemCount();
        ImageView[] indicators = new ImageView[itemCount];

        // -2 is WRAP_CONTENT, used for both the width and the height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(8, 0, 8, 0);

        for (int i = 0, length = indicators.length; i < length; i++) {
            indicators[i] = new ImageView(this.activity.getApplicationContext());
            if (indicators[i] != null) {
                indicators[i].setImageDrawable(ContextCompat.getDrawable(this.activity.getApplicationContext(), R.drawable.indicator_inactive));
            }
            if (indicators[i] != null) {
                indicators[i].setLayoutParams(params);
            }
            binding.indicatorsContainer.addView(indicators[i]);
        }
    }

    /**
     * Marks the dot at index as active and every other dot as inactive; an index outside 0 to
     * childCount-1 leaves all dots inactive. The cast requires every child of the container to be
     * an ImageView.
     */
    private final void updateIndicators(int index) {
        int childCount = binding.indicatorsContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout indicatorsLayout = binding.indicatorsContainer;
            ImageView indicator = (ImageView) ViewGroupKt.get(indicatorsLayout, i);
            if (i == index) {
                indicator.setImageDrawable(ContextCompat.getDrawable(this.activity.getApplicationContext(), R.drawable.indicator_active));
            } else {
                indicator.setImageDrawable(ContextCompat.getDrawable(this.activity.getApplicationContext(), R.drawable.indicator_inactive));
            }
        }
    }

    /**
     * Opens the system app-details settings screen for this package; for example, the data URI is
     * "package:" followed by the package name. A null activity returns without doing anything.
     */
    private final void openAppSettings(Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // NEW_TASK starts the screen in its own task, NO_HISTORY drops it from the stack once the
        // user leaves it, and EXCLUDE_FROM_RECENTS keeps it out of the recent apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }
}

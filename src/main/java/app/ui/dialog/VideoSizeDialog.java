/*
 * Builds a resolution picker from the recording profiles one camera supports and writes the pick
 * into the app settings. The constructor inflates the layout, sizes the window, and checks each
 * quality in NAMES/QUALITIES order for the camera chosen by the cameraId setting. It hands one
 * RadioButton per supported quality to VideoSizeAdapter. The pick callback reads the choice back
 * from the button's label and tag, so those two values are the only path from the row to the
 * settings.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.CamcorderProfile;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.VideoSizeBinding;

import java.util.ArrayList;

/**
 * Video resolution picker: one row per CamcorderProfile quality of the chosen camera, labelled
 * with its frame size and tagged with the quality name. A pick stores the name in sizeVideo and
 * the frame in widthVideo / heightVideo, then closes.
 */
public final class VideoSizeDialog extends Dialog {
    /**
     * NAMES and QUALITIES are parallel arrays: entry i of one belongs to entry i of the other, so
     * both must keep the same length and order.
     */
    private static final String[] NAMES = {"QUALITY_2160P", "QUALITY_1080P", "QUALITY_720P",
            "QUALITY_480P", "QUALITY_CIF", "QUALITY_QVGA", "QUALITY_QCIF"};
    private static final int[] QUALITIES = {CamcorderProfile.QUALITY_2160P, CamcorderProfile.QUALITY_1080P,
            CamcorderProfile.QUALITY_720P, CamcorderProfile.QUALITY_480P, CamcorderProfile.QUALITY_CIF,
            CamcorderProfile.QUALITY_QVGA, CamcorderProfile.QUALITY_QCIF};

    public VideoSizeDialog(Activity activity, AppSettings pref) {
        super(activity);
        VideoSizeBinding binding = VideoSizeBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog takes 90% of the screen width; on a 1080-pixel-wide screen that is (int)
            // (1080 * 0.9) = 972.
            params.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(params);
        }
        setCancelable(true);
        // cameraId true means the front camera, camera 1.
        int camera = pref.getCameraId().get() ? 1 : 0;
        ArrayList<RadioButton> sizes = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            // A quality the camera lacks gets no row, so the list can hold anywhere from zero to
            // seven buttons.
            if (CamcorderProfile.hasProfile(camera, QUALITIES[i])) {
                CamcorderProfile profile = CamcorderProfile.get(camera, QUALITIES[i]);
                RadioButton rdo = new RadioButton(activity);
                rdo.setText(profile.videoFrameWidth + "x" + profile.videoFrameHeight);
                rdo.setTag(NAMES[i]);
                sizes.add(rdo);
            }
        }
        binding.recyclerView.setAdapter(new VideoSizeAdapter(activity, pref, sizes, rdo -> {
            // A label such as "1920x1080" splits into ["1920", "1080"], which gives width 1920 and
            // height 1080; this depends on the label above staying in width-x-height form.
            String[] frame = rdo.getText().toString().split("x");
            pref.getSizeVideo().set(rdo.getTag().toString());
            pref.getWidthVideo().set(Integer.parseInt(frame[0]));
            pref.getHeightVideo().set(Integer.parseInt(frame[1]));
            if (isShowing()) dismiss();
        }));
        binding.btnClose.setOnClickListener(view -> {
            if (isShowing()) dismiss();
        });
    }
}

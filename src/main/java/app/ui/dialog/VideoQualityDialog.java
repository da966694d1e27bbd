/*
 * Builds the photo size choices once, at construction. pictureSizes queries the camera service,
 * each returned size becomes a RadioButton labelled WIDTHxHEIGHT, and PhotoSizeAdapter shows these
 * buttons in the list. The selection callback parses the label back into numbers, so the label
 * format written in the loop and the split in the callback must match.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.VideoSizeBinding;

import java.util.ArrayList;

/**
 * Photo resolution picker: one row per JPEG size of the camera (cameraId 0 back, 1 front). A pick
 * stores "WIDTHxHEIGHT" in sizePhotoBack / sizePhotoFront and the numbers in widthPhoto... /
 * heightPhoto..., then closes.
 */
public final class VideoQualityDialog extends Dialog {

    public VideoQualityDialog(Activity activity, AppSettings pref, int cameraId) {
        super(activity);
        // layout_photo_size is bound through VideoSizeBinding.bind. It must therefore have a
        // LinearLayout root with btnClose and recyclerView views, or bind throws.
        VideoSizeBinding binding = VideoSizeBinding.bind(LayoutInflater.from(activity).inflate(R.layout.layout_photo_size, null));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(params);
        }
        setCancelable(true);
        ArrayList<RadioButton> sizes = new ArrayList<>();
        // An empty array, whether from no matching camera or from a CameraAccessException, leaves
        // the list empty with only the close button usable.
        for (Size size : pictureSizes(activity, cameraId)) {
            RadioButton rdo = new RadioButton(activity);
            rdo.setText(size.getWidth() + "x" + size.getHeight());
            sizes.add(rdo);
        }
        binding.recyclerView.setAdapter(new PhotoSizeAdapter(activity, pref, sizes, cameraId, rdo -> {
            String size = rdo.getText().toString();
            String[] frame = size.split("x");
            // Any cameraId other than 0 falls into the front branch, matching pictureSizes, which
            // also treats every non-zero id as front facing.
            if (cameraId == 0) {
                pref.getSizePhotoBack().set(size);
                // Example: the label 1920x1080 splits into 1920 and 1080. These are stored as
                // width and height after the string itself.
                pref.getWidthPhotoBack().set(Integer.parseInt(frame[0]));
                pref.getHeightPhotoBack().set(Integer.parseInt(frame[1]));
            } else {
                pref.getSizePhotoFront().set(size);
                pref.getWidthPhotoFront().set(Integer.parseInt(frame[0]));
                pref.getHeightPhotoFront().set(Integer.parseInt(frame[1]));
            }
            if (isShowing()) dismiss();
        }));
        binding.btnClose.setOnClickListener(view -> {
            if (isShowing()) dismiss();
        });
    }

    /** The JPEG output sizes of the first camera facing that way; none when there is no such camera. */
    private static Size[] pictureSizes(Context context, int cameraId) {
        int facing = cameraId == 0 ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Camera ids are scanned in the order the service lists them. The first camera with
            // the wanted facing and a non-null JPEG size array wins, and later ones are ignored.
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // A camera whose facing is unknown or whose stream map is missing is skipped
                // rather than causing an exception.
                if (lensFacing != null && lensFacing == facing && map != null && map.getOutputSizes(ImageFormat.JPEG) != null) {
                    return map.getOutputSizes(ImageFormat.JPEG);
                }
            }
        } catch (CameraAccessException e) {
            // No camera service: the list stays empty.
        }
        return new Size[0];
    }
}

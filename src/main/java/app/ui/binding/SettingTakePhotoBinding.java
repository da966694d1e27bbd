/*
 * Binds the activity_setting_take_photo layout, giving typed access to eleven PreferenceView rows
 * and a back image. Both inflate overloads end in bind, which resolves fifteen ids in alphabetical
 * order and requires every one, including linearTop, textTitle and viewGroupAds, to be present.
 * The constructor receives all fifteen views plus the root in that same order. The lookup
 * sequence, the parameter list and the call at the end must therefore change together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.view.PreferenceView;

public final class SettingTakePhotoBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreferenceView backResolution;

  @NonNull
  public final PreferenceView backWidgetTakePhoto;

  @NonNull
  public final PreferenceView cameraId;

  @NonNull
  public final PreferenceView captureMode;

  @NonNull
  public final PreferenceView flashCamera;

  @NonNull
  public final PreferenceView frontResolution;

  @NonNull
  public final PreferenceView frontWidgetTakePhoto;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final PreferenceView shortCutTakePhoto;

  @NonNull
  public final PreferenceView takePhotoShowNotify;

  @NonNull
  public final PreferenceView vibrateFinish;

  @NonNull
  public final PreferenceView vibrateStart;

  /**
   * Parameter order mirrors bind's lookups. Because many parameters share the PreferenceView type,
   * swapping two in the call would still compile and bind the wrong rows.
   */
  private SettingTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull PreferenceView backResolution, @NonNull PreferenceView backWidgetTakePhoto,
      @NonNull PreferenceView cameraId, @NonNull PreferenceView captureMode,
      @NonNull PreferenceView flashCamera, @NonNull PreferenceView frontResolution,
      @NonNull PreferenceView frontWidgetTakePhoto, @NonNull AppCompatImageView imageBack,
      @NonNull RelativeLayout linearTop, @NonNull PreferenceView shortCutTakePhoto,
      @NonNull PreferenceView takePhotoShowNotify, @NonNull TextView textTitle,
      @NonNull PreferenceView vibrateFinish, @NonNull PreferenceView vibrateStart,
      @NonNull LinearLayout viewGroupAds) {
    this.rootView = rootView;
    this.backResolution = backResolution;
    this.backWidgetTakePhoto = backWidgetTakePhoto;
    this.cameraId = cameraId;
    this.captureMode = captureMode;
    this.flashCamera = flashCamera;
    this.frontResolution = frontResolution;
    this.frontWidgetTakePhoto = frontWidgetTakePhoto;
    this.imageBack = imageBack;
    this.shortCutTakePhoto = shortCutTakePhoto;
    this.takePhotoShowNotify = takePhotoShowNotify;
    this.vibrateFinish = vibrateFinish;
    this.vibrateStart = vibrateStart;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. parent, if given, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_setting_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTakePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // Lookups follow alphabetical id order. With cameraId and vibrateStart both absent, the
      // exception names cameraId and vibrateStart is never searched for.
      id = R.id.backResolution;
      PreferenceView backResolution = rootView.findViewById(id);
      if (backResolution == null) {
        break missingId;
      }

      id = R.id.backWidgetTakePhoto;
      PreferenceView backWidgetTakePhoto = rootView.findViewById(id);
      if (backWidgetTakePhoto == null) {
        break missingId;
      }

      id = R.id.cameraId;
      PreferenceView cameraId = rootView.findViewById(id);
      if (cameraId == null) {
        break missingId;
      }

      id = R.id.captureMode;
      PreferenceView captureMode = rootView.findViewById(id);
      if (captureMode == null) {
        break missingId;
      }

      id = R.id.flashCamera;
      PreferenceView flashCamera = rootView.findViewById(id);
      if (flashCamera == null) {
        break missingId;
      }

      id = R.id.frontResolution;
      PreferenceView frontResolution = rootView.findViewById(id);
      if (frontResolution == null) {
        break missingId;
      }

      id = R.id.frontWidgetTakePhoto;
      PreferenceView frontWidgetTakePhoto = rootView.findViewById(id);
      if (frontWidgetTakePhoto == null) {
        break missingId;
      }

      // imageBack is requested as AppCompatImageView. A view of another type under this id would
      // throw ClassCastException at the assignment rather than reach the missing-view path.
      id = R.id.imageBack;
      AppCompatImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.linearTop;
      RelativeLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.shortCutTakePhoto;
      PreferenceView shortCutTakePhoto = rootView.findViewById(id);
      if (shortCutTakePhoto == null) {
        break missingId;
      }

      id = R.id.takePhotoShowNotify;
      PreferenceView takePhotoShowNotify = rootView.findViewById(id);
      if (takePhotoShowNotify == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.vibrateFinish;
      PreferenceView vibrateFinish = rootView.findViewById(id);
      if (vibrateFinish == null) {
        break missingId;
      }

      id = R.id.vibrateStart;
      PreferenceView vibrateStart = rootView.findViewById(id);
      if (vibrateStart == null) {
        break missingId;
      }

      // viewGroupAds is the last required lookup; a layout without it fails binding even though
      // all the PreferenceView rows were found.
      id = R.id.viewGroupAds;
      LinearLayout viewGroupAds = rootView.findViewById(id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups returned non-null; the root cast requires the
      // layout's top view to be a LinearLayout.
      return new SettingTakePhotoBinding((LinearLayout) rootView, backResolution,
          backWidgetTakePhoto, cameraId, captureMode, flashCamera, frontResolution,
          frontWidgetTakePhoto, imageBack, linearTop, shortCutTakePhoto, takePhotoShowNotify,
          textTitle, vibrateFinish, vibrateStart, viewGroupAds);
    }
    // getResourceName yields the full package:id/name string, so the message identifies the layout
    // entry directly. An id unknown to the resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

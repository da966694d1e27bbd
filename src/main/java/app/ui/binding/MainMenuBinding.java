/*
 * Wraps an already inflated view whose root is a NestedScrollView, holding six LinearLayout
 * children identified by ids from linearCutVideo to linearSupport. bind is the only way to build
 * it. It resolves each child by id in a fixed order and either returns the binding with all six
 * present or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Has no inflate, so it can only wrap a view that is already inflated.
 */
public final class MainMenuBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linearCutVideo;

  @NonNull
  public final LinearLayout linearGallery;

  @NonNull
  public final LinearLayout linearSetting;

  @NonNull
  public final LinearLayout linearSettingTakePhoto;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearSupport;

  /**
   * Private; bind is the sole caller and passes only views it has already checked for null.
   */
  private MainMenuBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout linearCutVideo,
      @NonNull LinearLayout linearGallery, @NonNull LinearLayout linearSetting,
      @NonNull LinearLayout linearSettingTakePhoto, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearSupport) {
    this.rootView = rootView;
    this.linearCutVideo = linearCutVideo;
    this.linearGallery = linearGallery;
    this.linearSetting = linearSetting;
    this.linearSettingTakePhoto = linearSettingTakePhoto;
    this.linearShare = linearShare;
    this.linearSupport = linearSupport;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }


  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.linearCutVideo;
      LinearLayout linearCutVideo = rootView.findViewById(id);
      if (linearCutVideo == null) {
        break missingId;
      }

      id = R.id.linearGallery;
      LinearLayout linearGallery = rootView.findViewById(id);
      if (linearGallery == null) {
        break missingId;
      }

      id = R.id.linearSetting;
      LinearLayout linearSetting = rootView.findViewById(id);
      if (linearSetting == null) {
        break missingId;
      }

      id = R.id.linearSettingTakePhoto;
      LinearLayout linearSettingTakePhoto = rootView.findViewById(id);
      if (linearSettingTakePhoto == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = rootView.findViewById(id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearSupport;
      LinearLayout linearSupport = rootView.findViewById(id);
      if (linearSupport == null) {
        break missingId;
      }

      return new MainMenuBinding((NestedScrollView) rootView, linearCutVideo, linearGallery,
          linearSetting, linearSettingTakePhoto, linearShare, linearSupport);
    }
    // With six lookups, a missing linearShare is reported even if linearSupport is missing too,
    // since the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

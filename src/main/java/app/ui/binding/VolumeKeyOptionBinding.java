/*
 * Binds the volume-key option layout: six radio buttons, three whose names start with radioPhoto
 * and three with radioVideo, plus a RelativeLayout named relativeNo, all under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind resolves the seven ids with the photo
 * buttons first, then the video buttons, then relativeNo. It throws an exception naming the first
 * missing id, or returns a binding whose fields all hold found views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class VolumeKeyOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only holds the button references. It sets no listeners and does not itself make
   * sure that only one button is checked at a time.
   */
  @NonNull
  public final RadioButton radioPhotoDefault;

  @NonNull
  public final RadioButton radioPhotoUpBackDownFront;

  @NonNull
  public final RadioButton radioPhotoUpFrontDownBack;

  @NonNull
  public final RadioButton radioVideoDefault;

  @NonNull
  public final RadioButton radioVideoUpBackDownFront;

  @NonNull
  public final RadioButton radioVideoUpFrontDownBack;

  @NonNull
  public final RelativeLayout relativeNo;

  private VolumeKeyOptionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioPhotoDefault, @NonNull RadioButton radioPhotoUpBackDownFront,
      @NonNull RadioButton radioPhotoUpFrontDownBack, @NonNull RadioButton radioVideoDefault,
      @NonNull RadioButton radioVideoUpBackDownFront,
      @NonNull RadioButton radioVideoUpFrontDownBack, @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.radioPhotoDefault = radioPhotoDefault;
    this.radioPhotoUpBackDownFront = radioPhotoUpBackDownFront;
    this.radioPhotoUpFrontDownBack = radioPhotoUpFrontDownBack;
    this.radioVideoDefault = radioVideoDefault;
    this.radioVideoUpBackDownFront = radioVideoUpBackDownFront;
    this.radioVideoUpFrontDownBack = radioVideoUpFrontDownBack;
    this.relativeNo = relativeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeKeyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeKeyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned for bind; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_volume_key_option, parent, false);
    // When attaching, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeKeyOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first missing view. For example, if all three photo buttons are found
    // but radioVideoDefault is not, the fourth check breaks with id set to R.id.radioVideoDefault,
    // and the remaining three views are not looked up.
    missingId: {
      id = R.id.radioPhotoDefault;
      RadioButton radioPhotoDefault = rootView.findViewById(id);
      if (radioPhotoDefault == null) {
        break missingId;
      }

      id = R.id.radioPhotoUpBackDownFront;
      RadioButton radioPhotoUpBackDownFront = rootView.findViewById(id);
      if (radioPhotoUpBackDownFront == null) {
        break missingId;
      }

      id = R.id.radioPhotoUpFrontDownBack;
      RadioButton radioPhotoUpFrontDownBack = rootView.findViewById(id);
      if (radioPhotoUpFrontDownBack == null) {
        break missingId;
      }

      id = R.id.radioVideoDefault;
      RadioButton radioVideoDefault = rootView.findViewById(id);
      if (radioVideoDefault == null) {
        break missingId;
      }

      id = R.id.radioVideoUpBackDownFront;
      RadioButton radioVideoUpBackDownFront = rootView.findViewById(id);
      if (radioVideoUpBackDownFront == null) {
        break missingId;
      }

      id = R.id.radioVideoUpFrontDownBack;
      RadioButton radioVideoUpFrontDownBack = rootView.findViewById(id);
      if (radioVideoUpFrontDownBack == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven lookups succeed, so a root of another
      // type surfaces as ClassCastException here rather than as a missing-view error.
      return new VolumeKeyOptionBinding((LinearLayout) rootView, radioPhotoDefault,
          radioPhotoUpBackDownFront, radioPhotoUpFrontDownBack, radioVideoDefault,
          radioVideoUpBackDownFront, radioVideoUpFrontDownBack, relativeNo);
    }
    // id holds the last id assigned before the break, which is the first missing view in lookup
    // order; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

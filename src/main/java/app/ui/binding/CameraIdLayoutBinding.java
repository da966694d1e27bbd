/*
 * Binds the layout_camera_id layout, holding its radioBack and radioFront buttons and a relativeNo
 * container in final fields with a LinearLayout root. The inflate overloads create the tree and
 * call bind. bind looks up each child by ID and passes them to the private constructor. A missing
 * child ends bind with a NullPointerException that names its ID, so a binding is never built
 * half-filled.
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

public final class CameraIdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioBack;

  @NonNull
  public final RadioButton radioFront;

  @NonNull
  public final RelativeLayout relativeNo;

  private CameraIdLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioBack,
      @NonNull RadioButton radioFront, @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.radioBack = radioBack;
    this.radioFront = radioFront;
    this.relativeNo = relativeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraIdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraIdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the return value is the layout root. When attaching is
    // requested, the step below adds it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraIdLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup overwrites id before searching, so the value left after a break always matches
    // the child that came back null.
    missingId: {
      id = R.id.radioBack;
      RadioButton radioBack = rootView.findViewById(id);
      if (radioBack == null) {
        break missingId;
      }

      id = R.id.radioFront;
      RadioButton radioFront = rootView.findViewById(id);
      if (radioFront == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // Succeeds only when radioBack, radioFront and relativeNo are all present. The root must be
      // a LinearLayout, or the cast throws.
      return new CameraIdLayoutBinding((LinearLayout) rootView, radioBack, radioFront, relativeNo);
    }
    // If radioFront is absent, id equals R.id.radioFront, and its resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

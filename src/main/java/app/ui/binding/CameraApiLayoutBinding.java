/*
 * Binds the layout_camera_api layout, exposing radioCamera2API, radioOriginalCameraAPI and a
 * relativeNo container as final fields beside a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind resolves the three children in order, and either constructs the binding
 * or throws naming the first ID it could not find. After construction, the fields are read-only
 * references into that one view tree.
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

public final class CameraApiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioCamera2API;

  @NonNull
  public final RadioButton radioOriginalCameraAPI;

  @NonNull
  public final RelativeLayout relativeNo;

  private CameraApiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioCamera2API, @NonNull RadioButton radioOriginalCameraAPI,
      @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.radioCamera2API = radioCamera2API;
    this.radioOriginalCameraAPI = radioOriginalCameraAPI;
    this.relativeNo = relativeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraApiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the result
    // is an unattached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraApiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with the parent still given keeps the parent's layout params
    // while returning the inflated root for bind.
    View root = inflater.inflate(R.layout.layout_camera_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraApiLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw only on a failed
    // lookup, with id set to the missing view's ID.
    missingId: {
      id = R.id.radioCamera2API;
      RadioButton radioCamera2API = rootView.findViewById(id);
      if (radioCamera2API == null) {
        break missingId;
      }

      id = R.id.radioOriginalCameraAPI;
      RadioButton radioOriginalCameraAPI = rootView.findViewById(id);
      if (radioOriginalCameraAPI == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // All three children are non-null here, so the @NonNull fields hold in the constructed
      // binding.
      return new CameraApiLayoutBinding((LinearLayout) rootView, radioCamera2API,
          radioOriginalCameraAPI, relativeNo);
    }
    // For example, if radioCamera2API is found but radioOriginalCameraAPI is not, the message
    // carries the resource name of radioOriginalCameraAPI.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the layout_bitrate layout: four radio buttons (radio128, radio256,
 * radio320, radioDefault) and a relativeNo container, under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks each child up by ID, then calls the private constructor, which
 * stores them in final fields. A missing child stops bind with a NullPointerException naming that
 * ID, so a binding object only exists when every field is filled.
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

public final class BitrateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radio128;

  @NonNull
  public final RadioButton radio256;

  @NonNull
  public final RadioButton radio320;

  @NonNull
  public final RadioButton radioDefault;

  @NonNull
  public final RelativeLayout relativeNo;

  private BitrateLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio128,
      @NonNull RadioButton radio256, @NonNull RadioButton radio320,
      @NonNull RadioButton radioDefault, @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.radio128 = radio128;
    this.radio256 = radio256;
    this.radio320 = radio320;
    this.radioDefault = radioDefault;
    this.relativeNo = relativeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BitrateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BitrateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so the inflater returns the new root rather than the parent, and
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_bitrate, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BitrateLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookups run in declaration order, so if several children are missing, only the first one
    // in this order is reported.
    missingId: {
      id = R.id.radio128;
      RadioButton radio128 = rootView.findViewById(id);
      if (radio128 == null) {
        break missingId;
      }

      id = R.id.radio256;
      RadioButton radio256 = rootView.findViewById(id);
      if (radio256 == null) {
        break missingId;
      }

      id = R.id.radio320;
      RadioButton radio320 = rootView.findViewById(id);
      if (radio320 == null) {
        break missingId;
      }

      id = R.id.radioDefault;
      RadioButton radioDefault = rootView.findViewById(id);
      if (radioDefault == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also requires the passed view to be of that
      // type, or it throws ClassCastException.
      return new BitrateLayoutBinding((LinearLayout) rootView, radio128, radio256, radio320,
          radioDefault, relativeNo);
    }
    // getResourceName maps the failed numeric ID back to its resource name, which makes the
    // message readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

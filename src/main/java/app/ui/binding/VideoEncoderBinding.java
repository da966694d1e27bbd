/*
 * Binds the video encoder choice layout: two radio buttons, radioDefault and radioHEVC, plus a
 * RelativeLayout named relativeNo, under a LinearLayout root. inflate creates the tree and then
 * calls bind. bind checks the three ids in order and either constructs the binding or throws an
 * exception naming the first missing id.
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

public final class VideoEncoderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioDefault;

  @NonNull
  public final RadioButton radioHEVC;

  @NonNull
  public final RelativeLayout relativeNo;

  private VideoEncoderBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioDefault,
      @NonNull RadioButton radioHEVC, @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.radioDefault = radioDefault;
    this.radioHEVC = radioHEVC;
    this.relativeNo = relativeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEncoderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEncoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot is false so bind receives the layout
    // root itself.
    View root = inflater.inflate(R.layout.layout_video_encoder, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEncoderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if radioDefault is found but radioHEVC is not, id is R.id.radioHEVC at the
    // break, so the message names radioHEVC and relativeNo is never checked.
    missingId: {
      id = R.id.radioDefault;
      RadioButton radioDefault = rootView.findViewById(id);
      if (radioDefault == null) {
        break missingId;
      }

      id = R.id.radioHEVC;
      RadioButton radioHEVC = rootView.findViewById(id);
      if (radioHEVC == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a root of another
      // type fails here with ClassCastException.
      return new VideoEncoderBinding((LinearLayout) rootView, radioDefault, radioHEVC, relativeNo);
    }
    // The saved id is turned into its resource name so the exception identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_exposure view tree, giving typed access to a relative layout, the exposure seek
 * bar and its text view. Inflation always goes through bind, which checks relativeYes,
 * seekBarExposure and textExposure in that order and builds the binding only when all three are
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class LayoutExposureBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relativeYes;

  @NonNull
  public final SeekBar seekBarExposure;

  @NonNull
  public final TextView textExposure;

  private LayoutExposureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeYes, @NonNull SeekBar seekBarExposure,
      @NonNull TextView textExposure) {
    this.rootView = rootView;
    this.relativeYes = relativeYes;
    this.seekBarExposure = seekBarExposure;
    this.textExposure = textExposure;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated view itself rather than parent. The
    // manual addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_exposure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExposureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.relativeYes;
      RelativeLayout relativeYes = rootView.findViewById(id);
      if (relativeYes == null) {
        break missingId;
      }

      id = R.id.seekBarExposure;
      SeekBar seekBarExposure = rootView.findViewById(id);
      if (seekBarExposure == null) {
        break missingId;
      }

      id = R.id.textExposure;
      TextView textExposure = rootView.findViewById(id);
      if (textExposure == null) {
        break missingId;
      }

      return new LayoutExposureBinding((LinearLayout) rootView, relativeYes, seekBarExposure,
          textExposure);
    }
    // id still holds the lookup that broke out, for example textExposure when the first two were
    // found. getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

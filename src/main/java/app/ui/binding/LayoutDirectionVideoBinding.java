/*
 * Wraps the layout_direction_video view tree in an object that holds its two radio buttons and a
 * relative layout, resolved once so callers avoid repeated lookups. The inflate overloads create
 * the tree and hand it to bind. bind looks up each child by id in a fixed order, builds the
 * binding only when all are present, and otherwise throws naming the first id it could not find.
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

import com.backgroundvideorecorder.videosnapshorts.R;

public final class LayoutDirectionVideoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioHorizontal;

  @NonNull
  public final RadioButton radioVertical;

  @NonNull
  public final RelativeLayout relativeNo;

  private LayoutDirectionVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioHorizontal, @NonNull RadioButton radioVertical,
      @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.radioHorizontal = radioHorizontal;
    this.radioVertical = radioVertical;
    this.relativeNo = relativeNo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDirectionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDirectionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. Attaching happens next, and only on request, so attachToParent true with
    // a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_direction_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDirectionVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.radioHorizontal;
      RadioButton radioHorizontal = rootView.findViewById(id);
      if (radioHorizontal == null) {
        break missingId;
      }

      id = R.id.radioVertical;
      RadioButton radioVertical = rootView.findViewById(id);
      if (radioVertical == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutDirectionVideoBinding((LinearLayout) rootView, radioHorizontal, radioVertical,
          relativeNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

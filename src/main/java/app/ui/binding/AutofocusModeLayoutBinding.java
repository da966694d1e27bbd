/*
 * Wraps the layout_autofocus_mode layout so callers reach its four radio buttons and its
 * relativeNo container through typed final fields instead of repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind finds every required child, casts the
 * root to LinearLayout and runs the private constructor. bind can also wrap a tree that was
 * inflated elsewhere. The fields are set once in the constructor and never reassigned, so a
 * binding stays tied to the tree it was built from.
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

public final class AutofocusModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioContinuePicture;

  @NonNull
  public final RadioButton radioContinueVideo;

  @NonNull
  public final RadioButton radioInfinity;

  @NonNull
  public final RadioButton radioOff;

  @NonNull
  public final RelativeLayout relativeNo;

  private AutofocusModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioContinuePicture, @NonNull RadioButton radioContinueVideo,
      @NonNull RadioButton radioInfinity, @NonNull RadioButton radioOff,
      @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.radioContinuePicture = radioContinuePicture;
    this.radioContinueVideo = radioContinueVideo;
    this.radioInfinity = radioInfinity;
    this.radioOff = radioOff;
    this.relativeNo = relativeNo;
  }

  /**
   * Returns the concrete LinearLayout, which narrows the plain View return type declared by
   * ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutofocusModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutofocusModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left false so that this call returns the inflated root itself, and the attach, when asked
    // for, is done by hand below.
    View root = inflater.inflate(R.layout.layout_autofocus_mode, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutofocusModeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code,
    // with id still holding the ID that was just tried.
    missingId: {
      id = R.id.radioContinuePicture;
      RadioButton radioContinuePicture = rootView.findViewById(id);
      if (radioContinuePicture == null) {
        break missingId;
      }

      id = R.id.radioContinueVideo;
      RadioButton radioContinueVideo = rootView.findViewById(id);
      if (radioContinueVideo == null) {
        break missingId;
      }

      id = R.id.radioInfinity;
      RadioButton radioInfinity = rootView.findViewById(id);
      if (radioInfinity == null) {
        break missingId;
      }

      id = R.id.radioOff;
      RadioButton radioOff = rootView.findViewById(id);
      if (radioOff == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new AutofocusModeLayoutBinding((LinearLayout) rootView, radioContinuePicture,
          radioContinueVideo, radioInfinity, radioOff, relativeNo);
    }
    // Example: if radioContinuePicture and radioContinueVideo are found but radioInfinity is not,
    // id is R.id.radioInfinity here, and getResourceName turns it into that view's full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the color-effect layout and finds its six radio buttons and one relative
 * layout by id, keeping them in final fields so callers reach each view without doing their own
 * lookups. Both inflate overloads end in bind. bind checks the views in a fixed order and either
 * builds the binding or throws an exception naming the first id it could not find. The constructor
 * is private, so instances come only from bind, and every field of a returned binding is non-null.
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

public final class ColorEffectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by every getRoot call because the field is
   * final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioAqua;

  @NonNull
  public final RadioButton radioMono;

  @NonNull
  public final RadioButton radioNegative;

  @NonNull
  public final RadioButton radioNone;

  @NonNull
  public final RadioButton radioPosterize;

  @NonNull
  public final RadioButton radioSepia;

  @NonNull
  public final RelativeLayout relativeNo;

  private ColorEffectBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioAqua,
      @NonNull RadioButton radioMono, @NonNull RadioButton radioNegative,
      @NonNull RadioButton radioNone, @NonNull RadioButton radioPosterize,
      @NonNull RadioButton radioSepia, @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.radioAqua = radioAqua;
    this.radioMono = radioMono;
    this.radioNegative = radioNegative;
    this.radioNone = radioNone;
    this.radioPosterize = radioPosterize;
    this.radioSepia = radioSepia;
    this.relativeNo = relativeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so the call returns the layout root itself rather than the parent, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_color_effect, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorEffectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before calling findViewById, so after a break id holds exactly the view
    // that was missing. For example, if radioAqua is found but radioMono is not, the second check
    // breaks and the message names radioMono.
    missingId: {
      id = R.id.radioAqua;
      RadioButton radioAqua = rootView.findViewById(id);
      if (radioAqua == null) {
        break missingId;
      }

      id = R.id.radioMono;
      RadioButton radioMono = rootView.findViewById(id);
      if (radioMono == null) {
        break missingId;
      }

      id = R.id.radioNegative;
      RadioButton radioNegative = rootView.findViewById(id);
      if (radioNegative == null) {
        break missingId;
      }

      id = R.id.radioNone;
      RadioButton radioNone = rootView.findViewById(id);
      if (radioNone == null) {
        break missingId;
      }

      id = R.id.radioPosterize;
      RadioButton radioPosterize = rootView.findViewById(id);
      if (radioPosterize == null) {
        break missingId;
      }

      id = R.id.radioSepia;
      RadioButton radioSepia = rootView.findViewById(id);
      if (radioSepia == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // The cast runs only after all seven views have been found, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      return new ColorEffectBinding((LinearLayout) rootView, radioAqua, radioMono, radioNegative,
          radioNone, radioPosterize, radioSepia, relativeNo);
    }
    // getResourceName turns the integer id into its full package:id/name form, so the message
    // shows a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

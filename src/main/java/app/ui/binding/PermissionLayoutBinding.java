/*
 * Binds the layout_permission layout, exposing an indicatorsContainer LinearLayout, an
 * introSliderViewPager, and the relativeNo and textOk text views under a LinearLayout root.
 * inflate creates the tree and calls bind. bind checks five children in order and hands them to
 * the private constructor. Only four of those five are kept as fields, while textEmpty must still
 * exist for bind to succeed. A child not found stops bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class PermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorsContainer;

  @NonNull
  public final ViewPager2 introSliderViewPager;

  @NonNull
  public final TextView relativeNo;

  @NonNull
  public final TextView textOk;

  private PermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorsContainer, @NonNull ViewPager2 introSliderViewPager,
      @NonNull TextView relativeNo, @NonNull TextView textEmpty, @NonNull TextView textOk) {
    this.rootView = rootView;
    this.indicatorsContainer = indicatorsContainer;
    this.introSliderViewPager = introSliderViewPager;
    this.relativeNo = relativeNo;
    this.textOk = textOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflated root comes back for bind. Adding it to the parent
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block routes any null lookup straight to the throw, carrying the ID of that
    // lookup in id.
    missingId: {
      id = R.id.indicatorsContainer;
      LinearLayout indicatorsContainer = rootView.findViewById(id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      id = R.id.introSliderViewPager;
      ViewPager2 introSliderViewPager = rootView.findViewById(id);
      if (introSliderViewPager == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      TextView relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // textEmpty is checked like the other children, so a layout without it makes bind throw,
      // even though the constructor keeps no field for it.
      id = R.id.textEmpty;
      TextView textEmpty = rootView.findViewById(id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textOk;
      TextView textOk = rootView.findViewById(id);
      if (textOk == null) {
        break missingId;
      }

      // All five lookups passed at this point. A root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new PermissionLayoutBinding((LinearLayout) rootView, indicatorsContainer,
          introSliderViewPager, relativeNo, textEmpty, textOk);
    }
    // For example, a layout lacking only textOk passes the first four checks, and the message
    // names R.id.textOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the delete layout, holding two RelativeLayouts found by id under a LinearLayout root.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up relativeNo
 * and then relativeYes, and either constructs the binding or throws a NullPointerException
 * carrying the resource name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class DeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relativeNo;

  @NonNull
  public final RelativeLayout relativeYes;

  private DeleteBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout relativeNo,
      @NonNull RelativeLayout relativeYes) {
    this.rootView = rootView;
    this.relativeNo = relativeNo;
    this.relativeYes = relativeYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the new root rather than the parent, because attachToRoot is false; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_delete, parent, false);
    // Attaching by hand requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If relativeNo is present but relativeYes is absent, id has already moved to R.id.relativeYes
    // before the failed check, so the message ends in id/relativeYes.
    missingId: {
      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      id = R.id.relativeYes;
      RelativeLayout relativeYes = rootView.findViewById(id);
      if (relativeYes == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both views are found, so a root of another type fails
      // with ClassCastException.
      return new DeleteBinding((LinearLayout) rootView, relativeNo, relativeYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

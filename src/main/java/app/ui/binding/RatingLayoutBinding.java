/*
 * Binds the layout_rating layout, keeping relativeNo, relativeYes and a RatingBar named star as
 * final fields beside a LinearLayout root. Both inflate overloads end in bind. bind checks four
 * children, listStar included, and constructs the binding. The constructor takes listStar but does
 * not store it, so callers reach only the other three children. Any child not found makes bind
 * throw naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class RatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relativeNo;

  @NonNull
  public final LinearLayout relativeYes;

  @NonNull
  public final RatingBar star;

  private RatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listStar,
      @NonNull LinearLayout relativeNo, @NonNull LinearLayout relativeYes,
      @NonNull RatingBar star) {
    this.rootView = rootView;
    this.relativeNo = relativeNo;
    this.relativeYes = relativeYes;
    this.star = star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so bind gets the layout root. The optional attach below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id at the ID just searched, which the code after the block turns into the
    // error text.
    missingId: {
      // listStar must be present for bind to succeed, even though the constructor keeps no field
      // for it.
      id = R.id.listStar;
      LinearLayout listStar = rootView.findViewById(id);
      if (listStar == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      LinearLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      id = R.id.relativeYes;
      LinearLayout relativeYes = rootView.findViewById(id);
      if (relativeYes == null) {
        break missingId;
      }

      id = R.id.star;
      RatingBar star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      // Reached when all four children exist; the cast then requires the root to be a
      // LinearLayout.
      return new RatingLayoutBinding((LinearLayout) rootView, listStar, relativeNo, relativeYes,
          star);
    }
    // If star is the only missing child, the three lookups before it pass, and the message names
    // R.id.star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

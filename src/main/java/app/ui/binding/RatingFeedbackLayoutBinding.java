/*
 * Binds the layout_rating_feedback layout, giving typed access to the edtFeedback text field and
 * two LinearLayout containers, relativeNo and relativeYes, under a LinearLayout root. The inflate
 * overloads create the tree and call bind. bind finds the three children in order and builds the
 * binding. A missing child makes bind throw a NullPointerException naming that ID. The fields stay
 * fixed to this one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class RatingFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final LinearLayout relativeNo;

  @NonNull
  public final LinearLayout relativeYes;

  private RatingFeedbackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtFeedback, @NonNull LinearLayout relativeNo,
      @NonNull LinearLayout relativeYes) {
    this.rootView = rootView;
    this.edtFeedback = edtFeedback;
    this.relativeNo = relativeNo;
    this.relativeYes = relativeYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root proper layout params while the inflater
    // still returns the root itself.
    View root = inflater.inflate(R.layout.layout_rating_feedback, parent, false);
    // Attaching by hand calls addView on the parent, so a null parent with a true flag fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the order edtFeedback, relativeNo, relativeYes, and the first null one
    // decides the reported ID.
    missingId: {
      id = R.id.edtFeedback;
      EditText edtFeedback = rootView.findViewById(id);
      if (edtFeedback == null) {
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

      // The root is assumed to be a LinearLayout; any other type fails the cast.
      return new RatingFeedbackLayoutBinding((LinearLayout) rootView, edtFeedback, relativeNo,
          relativeYes);
    }
    // getResourceName converts the leftover numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

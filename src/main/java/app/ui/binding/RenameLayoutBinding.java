/*
 * Binds the layout_rename layout, exposing an editName text field and relativeNo and relativeYes
 * containers under a LinearLayout root. inflate creates the tree and passes it to bind. bind finds
 * the three children and calls the private constructor, which stores them in final fields. A
 * missing child stops bind with a NullPointerException naming that child's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class RenameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RelativeLayout relativeNo;

  @NonNull
  public final RelativeLayout relativeYes;

  private RenameLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull RelativeLayout relativeNo, @NonNull RelativeLayout relativeYes) {
    this.rootView = rootView;
    this.editName = editName;
    this.relativeNo = relativeNo;
    this.relativeYes = relativeYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned tree is unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root instead of the parent. A true
    // attachToParent is handled by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The block exits by return on success and by break on the first null lookup. Only a break
    // reaches the throw.
    missingId: {
      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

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

      // editName, relativeNo and relativeYes are all non-null here. The root must be a
      // LinearLayout for the cast.
      return new RenameLayoutBinding((LinearLayout) rootView, editName, relativeNo, relativeYes);
    }
    // For example, if editName exists but relativeNo does not, the message carries relativeNo's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

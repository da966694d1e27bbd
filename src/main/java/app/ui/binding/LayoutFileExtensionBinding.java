/*
 * Binds the layout_file_extension view tree, exposing an edit text and two relative layouts. The
 * one-argument inflate delegates with no parent, and the three-argument form inflates and
 * optionally attaches. Both end in bind, which requires every child to be present and throws for
 * the first absent one.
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

import com.backgroundvideorecorder.videosnapshorts.R;

public final class LayoutFileExtensionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id edtFileExtension, not by a name matching this field, so search the layout
   * for that id when changing it.
   */
  @NonNull
  public final EditText editFileExtension;

  @NonNull
  public final RelativeLayout relativeNo;

  @NonNull
  public final RelativeLayout relativeYes;

  private LayoutFileExtensionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editFileExtension, @NonNull RelativeLayout relativeNo,
      @NonNull RelativeLayout relativeYes) {
    this.rootView = rootView;
    this.editFileExtension = editFileExtension;
    this.relativeNo = relativeNo;
    this.relativeYes = relativeYes;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_file_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileExtensionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.edtFileExtension;
      EditText editFileExtension = rootView.findViewById(id);
      if (editFileExtension == null) {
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

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutFileExtensionBinding((LinearLayout) rootView, editFileExtension, relativeNo,
          relativeYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended. For example, when relativeNo
    // is absent the message ends with that id's full name and relativeYes is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

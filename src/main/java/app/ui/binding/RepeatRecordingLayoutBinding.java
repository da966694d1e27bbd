/*
 * Binds the layout_repeat_recording layout, holding a recyclerVideo RecyclerView and a relativeNo
 * container under a LinearLayout root. The inflate overloads create the tree and call bind. bind
 * finds both children and builds the binding. If either child is missing, bind throws a
 * NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class RepeatRecordingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerVideo;

  @NonNull
  public final RelativeLayout relativeNo;

  private RepeatRecordingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerVideo, @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.recyclerVideo = recyclerVideo;
    this.relativeNo = relativeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, leaving the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is passed to bind. The manual
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_repeat_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatRecordingLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // With two lookups, a missing recyclerVideo is reported even if relativeNo is also missing,
    // since it is checked first.
    missingId: {
      id = R.id.recyclerVideo;
      RecyclerView recyclerVideo = rootView.findViewById(id);
      if (recyclerVideo == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // Both children were found. A non-LinearLayout root fails the cast.
      return new RepeatRecordingLayoutBinding((LinearLayout) rootView, recyclerVideo, relativeNo);
    }
    // The leftover ID becomes a readable resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

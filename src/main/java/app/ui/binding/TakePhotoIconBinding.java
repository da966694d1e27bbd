/*
 * Binds the layout for changing the take-photo icon, exposing a RecyclerView and a RelativeLayout
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks up
 * recyclerIcon and then relativeNo, and throws an exception carrying the resource name of
 * whichever is missing first.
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

public final class TakePhotoIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerIcon;

  @NonNull
  public final RelativeLayout relativeNo;

  private TakePhotoIconBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerIcon, @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.recyclerIcon = recyclerIcon;
    this.relativeNo = relativeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePhotoIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePhotoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attachToRoot is false; the parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.layout_change_take_photo_icon, parent, false);
    // Callers passing true must supply a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePhotoIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if recyclerIcon exists but relativeNo does not, id is R.id.relativeNo when the
    // block breaks, so the message names relativeNo.
    missingId: {
      id = R.id.recyclerIcon;
      RecyclerView recyclerIcon = rootView.findViewById(id);
      if (recyclerIcon == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // The cast happens only after both views are found, so a root of another type ends in
      // ClassCastException here.
      return new TakePhotoIconBinding((LinearLayout) rootView, recyclerIcon, relativeNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dash-cam mode layout, exposing a RecyclerView and a RelativeLayout that sit under a
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind finds recyclerDash
 * first, then relativeNo, and throws an exception naming whichever one is absent first.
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

public final class DashCamModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDash;

  @NonNull
  public final RelativeLayout relativeNo;

  private DashCamModeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDash, @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.recyclerDash = recyclerDash;
    this.relativeNo = relativeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashCamModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashCamModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.layout_dash_cam_mode, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashCamModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. If both views are absent, the message names
    // recyclerDash because it is checked first.
    missingId: {
      id = R.id.recyclerDash;
      RecyclerView recyclerDash = rootView.findViewById(id);
      if (recyclerDash == null) {
        break missingId;
      }

      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root ends in
      // ClassCastException here.
      return new DashCamModeBinding((LinearLayout) rootView, recyclerDash, relativeNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

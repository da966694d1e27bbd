/*
 * Binds the layout_zoom view tree, keeping a relative layout, the zoom seek bar and its label text
 * view as final fields. Inflation and binding follow one path: inflate builds the tree without
 * attaching and optionally adds it to the parent. bind then resolves relativeYes, seekBarZoom and
 * textZoom in order and fails on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.backgroundvideorecorder.videosnapshorts.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutZoomBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relativeYes;

  @NonNull
  public final SeekBar seekBarZoom;

  @NonNull
  public final TextView textZoom;

  /**
   * Private so that instances come only from bind, which checks every argument for null first.
   */
  private LayoutZoomBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout relativeYes,
      @NonNull SeekBar seekBarZoom, @NonNull TextView textZoom) {
    this.rootView = rootView;
    this.relativeYes = relativeYes;
    this.seekBarZoom = seekBarZoom;
    this.textZoom = textZoom;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, goes to bind, so lookups stay inside this layout even when it
    // is attached to a larger tree.
    View root = inflater.inflate(R.layout.layout_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.relativeYes;
      RelativeLayout relativeYes = rootView.findViewById(id);
      if (relativeYes == null) {
        break missingId;
      }

      id = R.id.seekBarZoom;
      SeekBar seekBarZoom = rootView.findViewById(id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = R.id.textZoom;
      TextView textZoom = rootView.findViewById(id);
      if (textZoom == null) {
        break missingId;
      }

      // All three views were found at this point; a root of any type other than LinearLayout
      // throws ClassCastException.
      return new LayoutZoomBinding((LinearLayout) rootView, relativeYes, seekBarZoom, textZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

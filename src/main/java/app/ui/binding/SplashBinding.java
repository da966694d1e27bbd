/*
 * Binds the activity_splash layout, whose binding carries only the root ConstraintLayout and no
 * child views. inflate builds the tree and optionally attaches it before bind wraps the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

import java.util.Objects;

public final class SplashBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // With no children to look up, null input is the only missing-view case, so it is rejected
    // here with the name rootView.
    Objects.requireNonNull(rootView, "rootView");
    // A root of another type throws ClassCastException.
    return new SplashBinding((ConstraintLayout) rootView);
  }
}

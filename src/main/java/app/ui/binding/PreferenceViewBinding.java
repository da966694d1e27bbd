package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.backgroundvideorecorder.videosnapshorts.R;

import java.util.Objects;

/**
 * A view binding for the XML file {@code preference_view.xml}.
 */
public final class PreferenceViewBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is whatever view was handed to bind. After inflate, it is the parent itself rather than a
   * separate root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout widgetFrame;

  private PreferenceViewBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView summaryView, @NonNull TextView titleView,
      @NonNull FrameLayout widgetFrame) {
    this.rootView = rootView;
    this.icon = icon;
    this.summaryView = summaryView;
    this.titleView = titleView;
    this.widgetFrame = widgetFrame;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link PreferenceViewBinding}.
   *
   * @param inflater the LayoutInflater
   * @param parent the parent view
   * @return a new instance of {@code PreferenceViewBinding}
   * @throws NullPointerException if {@code parent} is {@code null}
   */
  @NonNull
  public static PreferenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");

    // Inflating with attachToParent omitted attaches the children straight into parent, so bind
    // searches parent. Calling this twice on one parent adds a second set of children, and bind
    // returns the first matches.
    inflater.inflate(com.backgroundvideorecorder.videosnapshorts.R.layout.preference_view, parent);
    return bind(parent);
  }

  /**
   * Binds the specified {@code parent} into a new instance of {@link PreferenceViewBinding}.
   *
   * @param parent the flat parent view
   * @return a new instance of {@code PreferenceViewBinding}
   * @throws NullPointerException if a required view is not found in {@code parent}
   * @throws ClassCastException if the view is of a different type
   */
  @NonNull
  public static PreferenceViewBinding bind(@NonNull View parent) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // All ids must resolve to the ids used in preference_view.
      id = R.id.icon;
      AppCompatImageView icon = parent.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = com.backgroundvideorecorder.videosnapshorts.R.id.summaryView;
      TextView summaryView = parent.findViewById(id);
      if (summaryView == null) {
        break missingId;
      }
      id = com.backgroundvideorecorder.videosnapshorts.R.id.titleView;
      TextView titleView = parent.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = com.backgroundvideorecorder.videosnapshorts.R.id.widgetFrame;
      FrameLayout widgetFrame = parent.findViewById(id);
      if (widgetFrame == null) {
        break missingId;
      }
      // No cast is applied, so any View is accepted as the root.
      return new PreferenceViewBinding(parent, icon, summaryView, titleView, widgetFrame);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

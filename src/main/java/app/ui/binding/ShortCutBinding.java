/*
 * Binds the activity_short_cut layout, exposing four PreferenceView rows and two
 * AppCompatImageView images: changeIconShortcut, createShortcut, labelShortcut, resetDefault,
 * imageBack and imageThumbShortcut. inflate creates the tree and forwards its root to bind. bind
 * resolves eight ids in order, also requiring linearTop and textTitle, and constructs the binding
 * only after all are found. Any missing id stops the lookup and raises a NullPointerException
 * whose message carries that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.view.PreferenceView;

public final class ShortCutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreferenceView changeIconShortcut;

  @NonNull
  public final PreferenceView createShortcut;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageThumbShortcut;

  @NonNull
  public final PreferenceView labelShortcut;

  @NonNull
  public final PreferenceView resetDefault;

  /**
   * Private and fed by bind in lookup order. imageBack and imageThumbShortcut share a type, so
   * their positions must stay aligned with the lookups.
   */
  private ShortCutBinding(@NonNull LinearLayout rootView,
      @NonNull PreferenceView changeIconShortcut, @NonNull PreferenceView createShortcut,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageThumbShortcut,
      @NonNull PreferenceView labelShortcut, @NonNull RelativeLayout linearTop,
      @NonNull PreferenceView resetDefault, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.changeIconShortcut = changeIconShortcut;
    this.createShortcut = createShortcut;
    this.imageBack = imageBack;
    this.imageThumbShortcut = imageThumbShortcut;
    this.labelShortcut = labelShortcut;
    this.resetDefault = resetDefault;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortCutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root, not parent, is what bind searches, keeping lookups inside this layout.
    View root = inflater.inflate(R.layout.activity_short_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortCutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.changeIconShortcut;
      PreferenceView changeIconShortcut = rootView.findViewById(id);
      if (changeIconShortcut == null) {
        break missingId;
      }

      id = R.id.createShortcut;
      PreferenceView createShortcut = rootView.findViewById(id);
      if (createShortcut == null) {
        break missingId;
      }

      id = R.id.imageBack;
      AppCompatImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      // imageThumbShortcut is resolved right after imageBack; with both missing, the message names
      // imageBack only.
      id = R.id.imageThumbShortcut;
      AppCompatImageView imageThumbShortcut = rootView.findViewById(id);
      if (imageThumbShortcut == null) {
        break missingId;
      }

      id = R.id.labelShortcut;
      PreferenceView labelShortcut = rootView.findViewById(id);
      if (labelShortcut == null) {
        break missingId;
      }

      // linearTop is required as a RelativeLayout, so a layout without it, or with it as another
      // type, cannot be bound.
      id = R.id.linearTop;
      RelativeLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.resetDefault;
      PreferenceView resetDefault = rootView.findViewById(id);
      if (resetDefault == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ShortCutBinding((LinearLayout) rootView, changeIconShortcut, createShortcut,
          imageBack, imageThumbShortcut, labelShortcut, linearTop, resetDefault, textTitle);
    }
    // id still holds the failing lookup's resource id, for example R.id.resetDefault when the
    // first six views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

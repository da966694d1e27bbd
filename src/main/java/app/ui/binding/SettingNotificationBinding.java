/*
 * Binds the activity_setting_notification layout, keeping its root LinearLayout, a back image and
 * six PreferenceView rows as fields. The inflate overloads build the tree and pass the new root to
 * bind. bind resolves ten ids in a fixed order, and all ten must exist in the layout for binding
 * to succeed. A missing id at any step ends the lookup with a NullPointerException naming it.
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

public final class SettingNotificationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreferenceView customNotification;

  @NonNull
  public final PreferenceView disableClickToStop;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final PreferenceView notificationBarContent;

  @NonNull
  public final PreferenceView notificationBarTitle;

  @NonNull
  public final PreferenceView notificationPreview;

  @NonNull
  public final PreferenceView notificationPreviewChooseIcon;

  /**
   * Private; arguments arrive from bind in lookup order, so adding a view means updating the
   * parameter list, the lookup and the call together.
   */
  private SettingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull PreferenceView customNotification, @NonNull PreferenceView disableClickToStop,
      @NonNull PreferenceView hideNotification, @NonNull AppCompatImageView imageBack,
      @NonNull RelativeLayout linearTop, @NonNull PreferenceView notificationBarContent,
      @NonNull PreferenceView notificationBarTitle, @NonNull PreferenceView notificationPreview,
      @NonNull PreferenceView notificationPreviewChooseIcon, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.customNotification = customNotification;
    this.disableClickToStop = disableClickToStop;
    this.imageBack = imageBack;
    this.notificationBarContent = notificationBarContent;
    this.notificationBarTitle = notificationBarTitle;
    this.notificationPreview = notificationPreview;
    this.notificationPreviewChooseIcon = notificationPreviewChooseIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The activity layout is inflated with attachToRoot false so the returned view is this
    // layout's root. With attachToParent true, parent must not be null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_setting_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest, for example customNotification before notificationPreview.
      id = R.id.customNotification;
      PreferenceView customNotification = rootView.findViewById(id);
      if (customNotification == null) {
        break missingId;
      }

      id = R.id.disableClickToStop;
      PreferenceView disableClickToStop = rootView.findViewById(id);
      if (disableClickToStop == null) {
        break missingId;
      }

      // A layout without hideNotification fails binding here, so removing that view from the XML
      // breaks every caller of bind.
      id = R.id.hideNotification;
      PreferenceView hideNotification = rootView.findViewById(id);
      if (hideNotification == null) {
        break missingId;
      }

      id = R.id.imageBack;
      AppCompatImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      // linearTop is checked as a RelativeLayout. If the layout declares it as another view type,
      // the generic findViewById assignment throws ClassCastException rather than a missing-view
      // error.
      id = R.id.linearTop;
      RelativeLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.notificationBarContent;
      PreferenceView notificationBarContent = rootView.findViewById(id);
      if (notificationBarContent == null) {
        break missingId;
      }

      id = R.id.notificationBarTitle;
      PreferenceView notificationBarTitle = rootView.findViewById(id);
      if (notificationBarTitle == null) {
        break missingId;
      }

      id = R.id.notificationPreview;
      PreferenceView notificationPreview = rootView.findViewById(id);
      if (notificationPreview == null) {
        break missingId;
      }

      id = R.id.notificationPreviewChooseIcon;
      PreferenceView notificationPreviewChooseIcon = rootView.findViewById(id);
      if (notificationPreviewChooseIcon == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the field type, and all ten checked views are
      // handed over in lookup order.
      return new SettingNotificationBinding((LinearLayout) rootView, customNotification,
          disableClickToStop, hideNotification, imageBack, linearTop, notificationBarContent,
          notificationBarTitle, notificationPreview, notificationPreviewChooseIcon, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

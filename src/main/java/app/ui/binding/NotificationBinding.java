/*
 * Binds the notification settings layout: a back image and four PreferenceView rows under a
 * LinearLayout root. inflate creates the tree and bind resolves seven ids in order. These include
 * the linearTop container and the textTitle label, which sit between the image and the rows. bind
 * throws on the first missing view and otherwise builds the binding through the private
 * constructor, so every field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.view.PreferenceView;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final PreferenceView showNotificationRecord;

  @NonNull
  public final PreferenceView subNotificationRecord;

  @NonNull
  public final PreferenceView titleNotificationRecord;

  @NonNull
  public final PreferenceView unClickNotification;

  private NotificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull RelativeLayout linearTop,
      @NonNull PreferenceView showNotificationRecord,
      @NonNull PreferenceView subNotificationRecord, @NonNull TextView textTitle,
      @NonNull PreferenceView titleNotificationRecord,
      @NonNull PreferenceView unClickNotification) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.showNotificationRecord = showNotificationRecord;
    this.subNotificationRecord = subNotificationRecord;
    this.titleNotificationRecord = titleNotificationRecord;
    this.unClickNotification = unClickNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root rather than the parent, which only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // When attaching, the parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order of checks: imageBack, linearTop, showNotificationRecord, subNotificationRecord,
    // textTitle, titleNotificationRecord, unClickNotification. If several are missing, only the
    // earliest one in this order is reported.
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      // linearTop is checked second, so a layout lacking it fails here with its name in the
      // message even when all the preference rows exist.
      id = R.id.linearTop;
      RelativeLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.showNotificationRecord;
      PreferenceView showNotificationRecord = rootView.findViewById(id);
      if (showNotificationRecord == null) {
        break missingId;
      }

      id = R.id.subNotificationRecord;
      PreferenceView subNotificationRecord = rootView.findViewById(id);
      if (subNotificationRecord == null) {
        break missingId;
      }

      // textTitle must also be found for bind to succeed; for example, if it is absent and the
      // rows before it exist, id is R.id.textTitle at the break.
      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleNotificationRecord;
      PreferenceView titleNotificationRecord = rootView.findViewById(id);
      if (titleNotificationRecord == null) {
        break missingId;
      }

      id = R.id.unClickNotification;
      PreferenceView unClickNotification = rootView.findViewById(id);
      if (unClickNotification == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a root of
      // another type surfaces as ClassCastException here.
      return new NotificationBinding((LinearLayout) rootView, imageBack, linearTop,
          showNotificationRecord, subNotificationRecord, textTitle, titleNotificationRecord,
          unClickNotification);
    }
    // Turns the saved id into its resource name so the exception text identifies the view, for
    // example ending in id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

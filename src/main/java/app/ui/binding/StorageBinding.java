/*
 * Binds the storage choice layout: two radio buttons and a RelativeLayout named relativeNo under a
 * LinearLayout root. inflate builds the view tree and then calls bind. bind checks the three ids
 * in order and throws an exception naming the first missing one. Otherwise it returns a binding
 * whose fields all hold the views it found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class StorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is spelled radioExternalSdCard, but it is filled from the resource
   * R.id.radioExternalSDCard. Renaming the field does not change which view is looked up.
   */
  @NonNull
  public final RadioButton radioExternalSdCard;

  @NonNull
  public final RadioButton radioInternalStorage;

  @NonNull
  public final RelativeLayout relativeNo;

  private StorageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioExternalSdCard, @NonNull RadioButton radioInternalStorage,
      @NonNull RelativeLayout relativeNo) {
    this.rootView = rootView;
    this.radioExternalSdCard = radioExternalSdCard;
    this.radioInternalStorage = radioInternalStorage;
    this.relativeNo = relativeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false so the inflated root
    // itself reaches bind.
    View root = inflater.inflate(R.layout.layout_storage, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Error messages use the resource's spelling. If this view is missing, the message ends in
      // id/radioExternalSDCard, not in the field's spelling.
      id = R.id.radioExternalSDCard;
      RadioButton radioExternalSdCard = rootView.findViewById(id);
      if (radioExternalSdCard == null) {
        break missingId;
      }

      id = R.id.radioInternalStorage;
      RadioButton radioInternalStorage = rootView.findViewById(id);
      if (radioInternalStorage == null) {
        break missingId;
      }

      // relativeNo is checked last, so it is reported only when both radio buttons were found.
      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      // The root is cast after all three lookups; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new StorageBinding((LinearLayout) rootView, radioExternalSdCard, radioInternalStorage,
          relativeNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

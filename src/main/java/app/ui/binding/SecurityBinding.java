/*
 * Binds the security layout, whose root is a TableLayout, and exposes a password EditText and a
 * RelativeLayout named relativeNext. inflate creates the tree from the layout resource and passes
 * it to bind. bind finds edtPassword and then relativeNext, and either returns the binding or
 * throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class SecurityBinding implements ViewBinding {
  /**
   * Typed as TableLayout, so getRoot hands callers the table type directly without a cast.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final RelativeLayout relativeNext;

  private SecurityBinding(@NonNull TableLayout rootView, @NonNull EditText edtPassword,
      @NonNull RelativeLayout relativeNext) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.relativeNext = relativeNext;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the TableLayout root for bind; attaching happens
    // only through the flag below.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If edtPassword is missing, the first check breaks with id still set to R.id.edtPassword, and
    // relativeNext is never looked up.
    missingId: {
      id = R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.relativeNext;
      RelativeLayout relativeNext = rootView.findViewById(id);
      if (relativeNext == null) {
        break missingId;
      }

      // The cast to TableLayout comes after both lookups, so a different root type fails here with
      // ClassCastException.
      return new SecurityBinding((TableLayout) rootView, edtPassword, relativeNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

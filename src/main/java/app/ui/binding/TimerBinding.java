/*
 * Binds the timer layout, exposing two RelativeLayouts, a SeekBar and a TextView under a
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind resolves the four ids
 * in a fixed order: relativeNo, relativeYes, seekBarDuration, textDuration. It throws on the first
 * one missing and otherwise returns a binding with all four fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class TimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relativeNo;

  @NonNull
  public final RelativeLayout relativeYes;

  /**
   * The SeekBar and the TextView are held as separate references. Nothing in this binding links
   * them, so keeping the text in step with the bar is up to the caller.
   */
  @NonNull
  public final SeekBar seekBarDuration;

  @NonNull
  public final TextView textDuration;

  private TimerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout relativeNo,
      @NonNull RelativeLayout relativeYes, @NonNull SeekBar seekBarDuration,
      @NonNull TextView textDuration) {
    this.rootView = rootView;
    this.relativeNo = relativeNo;
    this.relativeYes = relativeYes;
    this.seekBarDuration = seekBarDuration;
    this.textDuration = textDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root reaches bind; the parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.layout_timer, parent, false);
    // Attaching with a null parent would fail at addView, so a parent is required when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If relativeNo and relativeYes exist but seekBarDuration does not, the third check breaks
    // with id set to R.id.seekBarDuration, and textDuration is not looked up.
    missingId: {
      id = R.id.relativeNo;
      RelativeLayout relativeNo = rootView.findViewById(id);
      if (relativeNo == null) {
        break missingId;
      }

      id = R.id.relativeYes;
      RelativeLayout relativeYes = rootView.findViewById(id);
      if (relativeYes == null) {
        break missingId;
      }

      id = R.id.seekBarDuration;
      SeekBar seekBarDuration = rootView.findViewById(id);
      if (seekBarDuration == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = rootView.findViewById(id);
      if (textDuration == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four views are found, so a different root type
      // fails here with ClassCastException.
      return new TimerBinding((LinearLayout) rootView, relativeNo, relativeYes, seekBarDuration,
          textDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

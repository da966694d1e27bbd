/*
 * Binds the subscription layout into seventeen typed fields. Both inflate overloads end in bind.
 * bind looks up every id on the root in a fixed order, stops with the resource name of the first
 * absent view, and passes the found views as an array to the private constructor. The constructor
 * reads that array by position, so the id list in bind and the index order in the constructor must
 * stay in step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Typed holder for layout iap, the subscription screen (IapActivity): the three plan cards with their
 * check marks and prices, the buy and close buttons, the note with the policy links and the progress
 * overlay.
 */
public final class IapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RelativeLayout viewYear;

  @NonNull
  public final ImageView imageCheckYear;

  @NonNull
  public final LinearLayout layoutPriceYear;

  @NonNull
  public final TextView textPriceYear;

  @NonNull
  public final RelativeLayout viewMonth;

  @NonNull
  public final ImageView imageCheckMonth;

  @NonNull
  public final LinearLayout layoutPriceMonth;

  @NonNull
  public final TextView textPriceMonth;

  @NonNull
  public final RelativeLayout viewWeek;

  @NonNull
  public final ImageView imageCheckWeek;

  @NonNull
  public final LinearLayout layoutPriceWeek;

  @NonNull
  public final TextView textPriceWeek;

  @NonNull
  public final TextView buttonBuy;

  @NonNull
  public final TextView textNote;

  /**
   * views[i] corresponds to ids[i] in bind. Inserting or reordering an id in one place but not the
   * other assigns views to the wrong fields, or makes a cast fail with ClassCastException.
   */
  private IapBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.viewProgress = views[0];
    this.progress = (ProgressBar) views[1];
    this.imageClose = (ImageView) views[2];
    this.viewYear = (RelativeLayout) views[3];
    this.imageCheckYear = (ImageView) views[4];
    this.layoutPriceYear = (LinearLayout) views[5];
    this.textPriceYear = (TextView) views[6];
    this.viewMonth = (RelativeLayout) views[7];
    this.imageCheckMonth = (ImageView) views[8];
    this.layoutPriceMonth = (LinearLayout) views[9];
    this.textPriceMonth = (TextView) views[10];
    this.viewWeek = (RelativeLayout) views[11];
    this.imageCheckWeek = (ImageView) views[12];
    this.layoutPriceWeek = (LinearLayout) views[13];
    this.textPriceWeek = (TextView) views[14];
    this.buttonBuy = (TextView) views[15];
    this.textNote = (TextView) views[16];
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attachment
    // is done by addView afterwards, so the root is attached at most once.
    View root = inflater.inflate(R.layout.iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IapBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by name.
    int[] ids = {R.id.viewProgress, R.id.progress, R.id.imageClose, R.id.viewYear, R.id.imageCheckYear, R.id.layoutPriceYear, R.id.textPriceYear, R.id.viewMonth, R.id.imageCheckMonth, R.id.layoutPriceMonth, R.id.textPriceMonth, R.id.viewWeek, R.id.imageCheckWeek, R.id.layoutPriceWeek, R.id.textPriceWeek, R.id.buttonBuy, R.id.textNote};
    // Example: if textPriceMonth (index 10) is absent, indexes 0 to 9 are filled and the loop
    // stops at 10 with an exception naming that id. Later ids are never looked up.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root cast requires the layout root to be a FrameLayout.
    return new IapBinding((FrameLayout) rootView, views);
  }
}

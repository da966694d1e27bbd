/*
 * Turns the activity_support layout into a typed holder of its views. Both inflate overloads build
 * the tree from the layout resource and pass its root to bind, and bind can also wrap a tree
 * inflated elsewhere. bind checks that nine child ids exist under the root. It then keeps the root
 * and five of those children as final references, so callers reach the feedback, back,
 * remove-advertising, review and share views without their own lookups. The references are taken
 * once, at bind time, and are never refreshed.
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

public final class ActivitySupportBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PreferenceView feedback;

    @NonNull
    public final AppCompatImageView imageBack;

    @NonNull
    public final PreferenceView removeAdvertising;

    @NonNull
    public final PreferenceView reviewThisApp;

    @NonNull
    public final PreferenceView shareThisApp;

    /**
     * Receives all nine children that bind found but stores only five; changeLog, linearTop,
     * moreAppsByMe and textTitle get no field, yet bind still fails if any of them is absent.
     */
    private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull PreferenceView changeLog,
            @NonNull PreferenceView feedback, @NonNull AppCompatImageView imageBack,
            @NonNull RelativeLayout linearTop, @NonNull PreferenceView moreAppsByMe,
            @NonNull PreferenceView removeAdvertising, @NonNull PreferenceView reviewThisApp,
            @NonNull PreferenceView shareThisApp, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.feedback = feedback;
        this.imageBack = imageBack;
        this.removeAdvertising = removeAdvertising;
        this.reviewThisApp = reviewThisApp;
        this.shareThisApp = shareThisApp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, so the root is returned unattached
        // and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive layout params from parent
        // while still returning the inflated root itself rather than parent; attaching is then
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_support, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException, so that
        // pair of arguments is not allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySupportBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are missing: with
            // changeLog and feedback both absent, the error names changeLog.
            id = R.id.changeLog;
            PreferenceView changeLog = rootView.findViewById(id);
            if (changeLog == null) {
                break missingId;
            }

            id = R.id.feedback;
            PreferenceView feedback = rootView.findViewById(id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.imageBack;
            AppCompatImageView imageBack = rootView.findViewById(id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.linearTop;
            RelativeLayout linearTop = rootView.findViewById(id);
            if (linearTop == null) {
                break missingId;
            }

            id = R.id.moreAppsByMe;
            PreferenceView moreAppsByMe = rootView.findViewById(id);
            if (moreAppsByMe == null) {
                break missingId;
            }

            id = R.id.removeAdvertising;
            PreferenceView removeAdvertising = rootView.findViewById(id);
            if (removeAdvertising == null) {
                break missingId;
            }

            id = R.id.reviewThisApp;
            PreferenceView reviewThisApp = rootView.findViewById(id);
            if (reviewThisApp == null) {
                break missingId;
            }

            id = R.id.shareThisApp;
            PreferenceView shareThisApp = rootView.findViewById(id);
            if (shareThisApp == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException even though
            // every child was found.
            return new ActivitySupportBinding((LinearLayout) rootView, changeLog, feedback,
                    imageBack, linearTop, moreAppsByMe, removeAdvertising, reviewThisApp,
                    shareThisApp, textTitle);
        }
        // id still holds the id that failed, and getResourceName turns it into the
        // package:type/entry form for the message; an id the resources do not know makes this line
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the take_photo_layout layout without any child lookups: inflate builds the tree from the
 * resource, and bind only checks the root for null and casts it to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class TakePhotoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private TakePhotoLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TakePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TakePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.take_photo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TakePhotoLayoutBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and yield a holder wrapping null;
        // here it fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new TakePhotoLayoutBinding((LinearLayout) rootView);
    }
}

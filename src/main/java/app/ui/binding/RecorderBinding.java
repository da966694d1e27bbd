/*
 * Wraps an inflated tree with a RelativeLayout root and exposes the ConstraintLayout
 * constraintRecorder, the image imageRecorder and the duration text as final fields. bind must
 * find four children, constraintADS included, before it builds the holder; the first one it cannot
 * find is reported in a NullPointerException. Only bind is offered, so the caller inflates the
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class RecorderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout constraintRecorder;

    @NonNull
    public final AppCompatImageView imageRecorder;

    @NonNull
    public final TextView textDuration;

    /**
     * constraintADS is passed in but not stored, so code reaches it only through the root, even
     * though binding fails without it.
     */
    private RecorderBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout constraintADS,
            @NonNull ConstraintLayout constraintRecorder,
            @NonNull AppCompatImageView imageRecorder, @NonNull TextView textDuration) {
        this.rootView = rootView;
        this.constraintRecorder = constraintRecorder;
        this.imageRecorder = imageRecorder;
        this.textDuration = textDuration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecorderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // constraintADS is looked up first, so a layout missing it fails here before any of
            // the recorder views are checked.
            id = R.id.constraintADS;
            ConstraintLayout constraintADS = rootView.findViewById(id);
            if (constraintADS == null) {
                break missingId;
            }

            id = R.id.constraintRecorder;
            ConstraintLayout constraintRecorder = rootView.findViewById(id);
            if (constraintRecorder == null) {
                break missingId;
            }

            id = R.id.imageRecorder;
            AppCompatImageView imageRecorder = rootView.findViewById(id);
            if (imageRecorder == null) {
                break missingId;
            }

            id = R.id.textDuration;
            TextView textDuration = rootView.findViewById(id);
            if (textDuration == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new RecorderBinding((RelativeLayout) rootView, constraintADS, constraintRecorder,
                    imageRecorder, textDuration);
        }
        // The message names the id of the failed lookup by its full resource name; an id absent
        // from the resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps an inflated tree with a RelativeLayout root, requiring a RecyclerView recyclerPhoto and a
 * TextView textEmpty below it and exposing both as final fields. Only bind is offered, so
 * inflation is the caller's job.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class PhotoListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerPhoto;

    @NonNull
    public final TextView textEmpty;

    private PhotoListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerPhoto, @NonNull TextView textEmpty) {
        this.rootView = rootView;
        this.recyclerPhoto = recyclerPhoto;
        this.textEmpty = textEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // recyclerPhoto is checked first, so when both views are missing the exception names
            // it.
            id = R.id.recyclerPhoto;
            RecyclerView recyclerPhoto = rootView.findViewById(id);
            if (recyclerPhoto == null) {
                break missingId;
            }

            id = R.id.textEmpty;
            TextView textEmpty = rootView.findViewById(id);
            if (textEmpty == null) {
                break missingId;
            }

            // Any root other than a RelativeLayout throws ClassCastException here.
            return new PhotoListBinding((RelativeLayout) rootView, recyclerPhoto, textEmpty);
        }
        // The message carries the full resource name of the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

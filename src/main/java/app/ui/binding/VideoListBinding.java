/*
 * Wraps an inflated tree with a RelativeLayout root, requiring the RecyclerView recyclerVideo and
 * the TextView textEmpty beneath it and exposing both as final fields. Only bind is offered, so
 * the caller inflates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class VideoListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerVideo;

    @NonNull
    public final TextView textEmpty;

    private VideoListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerVideo, @NonNull TextView textEmpty) {
        this.rootView = rootView;
        this.recyclerVideo = recyclerVideo;
        this.textEmpty = textEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // recyclerVideo is looked up first, so if both children are absent the exception names
            // it.
            id = R.id.recyclerVideo;
            RecyclerView recyclerVideo = rootView.findViewById(id);
            if (recyclerVideo == null) {
                break missingId;
            }

            id = R.id.textEmpty;
            // R.id.textEmpty is also bound in other layouts; only this root's subtree is searched,
            // so the result is this layout's text.
            TextView textEmpty = rootView.findViewById(id);
            if (textEmpty == null) {
                break missingId;
            }

            // A root of any type other than RelativeLayout throws ClassCastException.
            return new VideoListBinding((RelativeLayout) rootView, recyclerVideo, textEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

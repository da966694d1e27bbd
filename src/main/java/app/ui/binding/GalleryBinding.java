/*
 * Wraps the inflated activity_gallery layout. inflate builds the view tree without a parent, and
 * the private constructor fills each public field by looking up its id once on the root. Callers
 * then reach the list, the empty text, the title and the toolbar icons through one object whose
 * getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Handles for activity_gallery, GalleryActivity's single video list.
 */
public final class GalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final AppCompatImageView imageBack;
    @NonNull
    public final AppCompatImageView imageSelectAll;
    @NonNull
    public final AppCompatImageView imageShare;
    @NonNull
    public final AppCompatImageView imageSort;
    @NonNull
    public final LinearLayout linearOption;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textTitle;

    /**
     * The fields are final and set once here. Replacing a view in the tree later leaves the field
     * pointing at the old view.
     */
    private GalleryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.emptyText = rootView.findViewById(R.id.emptyText);
        this.imageBack = rootView.findViewById(R.id.imageBack);
        this.imageSelectAll = rootView.findViewById(R.id.imageSelectAll);
        this.imageShare = rootView.findViewById(R.id.imageShare);
        this.imageSort = rootView.findViewById(R.id.imageSort);
        this.linearOption = rootView.findViewById(R.id.linearOption);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.textTitle = rootView.findViewById(R.id.textTitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and no attachment, so the root gets no layout params from a
        // parent. The cast below requires the layout's root to be a LinearLayout; otherwise it
        // throws ClassCastException.
        View root = inflater.inflate(R.layout.activity_gallery, null, false);
        return new GalleryBinding((LinearLayout) root);
    }
}

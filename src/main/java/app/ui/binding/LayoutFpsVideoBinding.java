/*
 * Turns the layout_fps_video layout into a holder with its LinearLayout root, a RecyclerView named
 * recyclerFPS and a RelativeLayout named relativeNo. The inflate overloads create the tree and
 * pass the root to bind. bind either finds both children and returns the holder, or throws
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class LayoutFpsVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerFPS;

    @NonNull
    public final RelativeLayout relativeNo;

    private LayoutFpsVideoBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerFPS, @NonNull RelativeLayout relativeNo) {
        this.rootView = rootView;
        this.recyclerFPS = recyclerFPS;
        this.relativeNo = relativeNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFpsVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFpsVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fps_video, parent, false);
        // A true flag with a null parent throws NullPointerException in addView; otherwise the
        // root is added here after inflation, not by the inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFpsVideoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.recyclerFPS;
            RecyclerView recyclerFPS = rootView.findViewById(id);
            if (recyclerFPS == null) {
                break missingId;
            }

            id = R.id.relativeNo;
            // relativeNo is an id that other layouts also bind; the search covers only this root's
            // subtree, so there is no clash.
            RelativeLayout relativeNo = rootView.findViewById(id);
            if (relativeNo == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException here.
            return new LayoutFpsVideoBinding((LinearLayout) rootView, recyclerFPS, relativeNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Turns the layout_file_name_format layout into a holder exposing a RecyclerView and a
 * RelativeLayout called relativeNo, with a LinearLayout root. inflate builds the tree from the
 * resource and hands it to bind. bind requires both children and stores them as final fields, or
 * throws NullPointerException naming the first missing id.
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

public final class LayoutFileNameFormatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerFormat;

    @NonNull
    public final RelativeLayout relativeNo;

    private LayoutFileNameFormatBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerFormat, @NonNull RelativeLayout relativeNo) {
        this.rootView = rootView;
        this.recyclerFormat = recyclerFormat;
        this.relativeNo = relativeNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFileNameFormatBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the returned root is unattached and takes no layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFileNameFormatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false, so the call returns the inflated root itself; a supplied parent only
        // shapes its layout params until addView below.
        View root = inflater.inflate(R.layout.layout_file_name_format, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFileNameFormatBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // recyclerFormat is checked before relativeNo, so if both are absent the message names
            // recyclerFormat.
            id = R.id.recyclerFormat;
            RecyclerView recyclerFormat = rootView.findViewById(id);
            if (recyclerFormat == null) {
                break missingId;
            }

            id = R.id.relativeNo;
            RelativeLayout relativeNo = rootView.findViewById(id);
            if (relativeNo == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new LayoutFileNameFormatBinding((LinearLayout) rootView, recyclerFormat,
                    relativeNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Turns the layout_language layout into a holder with a RecyclerView and a RelativeLayout named
 * relativeNo under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks
 * up both children, throws NullPointerException naming the first absent one, and otherwise stores
 * them as final fields.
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

public final class LanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerLanguage;

    @NonNull
    public final RelativeLayout relativeNo;

    private LanguageBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerLanguage, @NonNull RelativeLayout relativeNo) {
        this.rootView = rootView;
        this.recyclerLanguage = recyclerLanguage;
        this.relativeNo = relativeNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root comes back detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_language, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.recyclerLanguage;
            RecyclerView recyclerLanguage = rootView.findViewById(id);
            if (recyclerLanguage == null) {
                break missingId;
            }

            // R.id.relativeNo is one app-wide id that other layouts also bind; this lookup
            // searches only the tree under rootView, so it finds this layout's view.
            id = R.id.relativeNo;
            RelativeLayout relativeNo = rootView.findViewById(id);
            if (relativeNo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new LanguageBinding((LinearLayout) rootView, recyclerLanguage, relativeNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

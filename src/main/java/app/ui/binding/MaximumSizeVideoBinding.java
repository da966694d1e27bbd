package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Views of the maximum size video layout, whose root is a LinearLayout. noLayout holds relativeNo
 * and yesLayout holds relativeYes.
 */
public final class MaximumSizeVideoBinding implements androidx.viewbinding.ViewBinding {
    public final EditText maximumSizeInput;
    public final RelativeLayout noLayout;
    private final LinearLayout root;
    public final RelativeLayout yesLayout;

    private MaximumSizeVideoBinding(LinearLayout root, EditText maximumSizeInput, RelativeLayout noLayout, RelativeLayout yesLayout) {
        this.root = root;
        this.maximumSizeInput = maximumSizeInput;
        this.noLayout = noLayout;
        this.yesLayout = yesLayout;
    }

    public static MaximumSizeVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attach set to false so the returned view is the inflated layout, not the
     * parent, and can be bound. The parent still supplies layout params. When attachToParent is true,
     * viewGroup must not be null.
     */
    public static MaximumSizeVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_maximum_size_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in constructor order, and the first missing id is the one named in the
     * exception. A root that is not a LinearLayout fails the cast instead.
     */
    public static MaximumSizeVideoBinding bind(View view) {
        int id = R.id.edtMaximumSize;
        EditText maximumSizeInput = view.findViewById(id);
        if (maximumSizeInput != null) {
            id = R.id.relativeNo;
            RelativeLayout noLayout = view.findViewById(id);
            if (noLayout != null) {
                id = R.id.relativeYes;
                RelativeLayout yesLayout = view.findViewById(id);
                if (yesLayout != null) {
                    return new MaximumSizeVideoBinding((LinearLayout) view, maximumSizeInput, noLayout, yesLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the view given to bind, so after inflate with attachToParent true it is already a child
     * of viewGroup.
     */
    public LinearLayout getRoot() {
        return root;
    }
}

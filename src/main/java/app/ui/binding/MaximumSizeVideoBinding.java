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

    private MaximumSizeVideoBinding(LinearLayout linearLayout, EditText editText, RelativeLayout relativeLayout, RelativeLayout relativeLayout2) {
        this.root = linearLayout;
        this.maximumSizeInput = editText;
        this.noLayout = relativeLayout;
        this.yesLayout = relativeLayout2;
    }

    public static MaximumSizeVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attach set to false so the returned view is the inflated layout, not the
     * parent, and can be bound. The parent still supplies layout params. When z is true, viewGroup
     * must not be null.
     */
    public static MaximumSizeVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_maximum_size_video, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in constructor order, and the first missing id is the one named in the
     * exception. A root that is not a LinearLayout fails the cast instead.
     */
    public static MaximumSizeVideoBinding bind(View view) {
        int i = R.id.edtMaximumSize;
        EditText editText = (EditText) view.findViewById(i);
        if (editText != null) {
            i = R.id.relativeNo;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
            if (relativeLayout != null) {
                i = R.id.relativeYes;
                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i);
                if (relativeLayout2 != null) {
                    return new MaximumSizeVideoBinding((LinearLayout) view, editText, relativeLayout, relativeLayout2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the view given to bind, so after inflate with z true it is already a child of
     * viewGroup.
     */
    public LinearLayout getRoot() {
        return root;
    }
}

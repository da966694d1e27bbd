package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Views of the notification title layout. titleInput comes from edtTitleNotification, and noLayout
 * and yesLayout hold relativeNo and relativeYes under a LinearLayout root.
 */
public final class NotificationTitleBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout noLayout;
    private final LinearLayout root;
    public final EditText titleInput;
    public final RelativeLayout yesLayout;

    private NotificationTitleBinding(LinearLayout root, EditText titleInput, RelativeLayout noLayout, RelativeLayout yesLayout) {
        this.root = root;
        this.titleInput = titleInput;
        this.noLayout = noLayout;
        this.yesLayout = yesLayout;
    }

    public static NotificationTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach stays false so the returned view is the layout itself. attachToParent true adds it to
     * viewGroup and requires viewGroup non-null.
     */
    public static NotificationTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_notification_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only within this view, so ids repeated in other layouts resolve here. A missing
     * view throws with the id held in id.
     */
    public static NotificationTitleBinding bind(View view) {
        int id = R.id.edtTitleNotification;
        EditText titleInput = view.findViewById(id);
        if (titleInput != null) {
            id = R.id.relativeNo;
            RelativeLayout noLayout = view.findViewById(id);
            if (noLayout != null) {
                id = R.id.relativeYes;
                RelativeLayout yesLayout = view.findViewById(id);
                if (yesLayout != null) {
                    return new NotificationTitleBinding((LinearLayout) view, titleInput, noLayout, yesLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

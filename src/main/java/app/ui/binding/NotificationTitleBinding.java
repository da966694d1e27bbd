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

    private NotificationTitleBinding(LinearLayout linearLayout, EditText editText, RelativeLayout relativeLayout, RelativeLayout relativeLayout2) {
        this.root = linearLayout;
        this.titleInput = editText;
        this.noLayout = relativeLayout;
        this.yesLayout = relativeLayout2;
    }

    public static NotificationTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach stays false so the returned view is the layout itself. z true adds it to viewGroup
     * and requires viewGroup non-null.
     */
    public static NotificationTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_notification_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Searches only within this view, so ids repeated in other layouts resolve here. A missing
     * view throws with the id held in i.
     */
    public static NotificationTitleBinding bind(View view) {
        int i = R.id.edtTitleNotification;
        EditText editText = (EditText) view.findViewById(i);
        if (editText != null) {
            i = R.id.relativeNo;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
            if (relativeLayout != null) {
                i = R.id.relativeYes;
                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i);
                if (relativeLayout2 != null) {
                    return new NotificationTitleBinding((LinearLayout) view, editText, relativeLayout, relativeLayout2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

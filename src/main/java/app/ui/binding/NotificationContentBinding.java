package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Views of the notification content layout. contentInput comes from edtContentNotification, while
 * noLayout and yesLayout hold relativeNo and relativeYes. The root is a LinearLayout.
 */
public final class NotificationContentBinding implements androidx.viewbinding.ViewBinding {
    public final EditText contentInput;
    public final RelativeLayout noLayout;
    private final LinearLayout root;
    public final RelativeLayout yesLayout;

    private NotificationContentBinding(LinearLayout linearLayout, EditText editText, RelativeLayout relativeLayout, RelativeLayout relativeLayout2) {
        this.root = linearLayout;
        this.contentInput = editText;
        this.noLayout = relativeLayout;
        this.yesLayout = relativeLayout2;
    }

    public static NotificationContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach stays false so inflate returns the layout rather than viewGroup. With z true, the
     * view is added by hand, and viewGroup must not be null.
     */
    public static NotificationContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_notification_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups are confined to this view, so relativeNo and relativeYes do not clash with the same
     * ids in other layouts. The first missing id is reported.
     */
    public static NotificationContentBinding bind(View view) {
        int i = R.id.edtContentNotification;
        EditText editText = (EditText) view.findViewById(i);
        if (editText != null) {
            i = R.id.relativeNo;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
            if (relativeLayout != null) {
                i = R.id.relativeYes;
                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i);
                if (relativeLayout2 != null) {
                    return new NotificationContentBinding((LinearLayout) view, editText, relativeLayout, relativeLayout2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Binds the notification content layout, which is an EditText and two RelativeLayouts gathered
 * under a LinearLayout root. inflate builds the layout and optionally attaches it. bind then finds
 * the three views by id, in the order EditText, relativeNo, relativeYes, and builds the binding. A
 * missing view raises a NullPointerException naming its resource, so a returned binding never has
 * null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class NotificationContentBinding implements androidx.viewbinding.ViewBinding {
    public final EditText contentInput;
    public final RelativeLayout noLayout;
    private final LinearLayout root;
    public final RelativeLayout yesLayout;

    private NotificationContentBinding(LinearLayout root, EditText contentInput, RelativeLayout noLayout, RelativeLayout yesLayout) {
        this.root = root;
        this.contentInput = contentInput;
        this.noLayout = noLayout;
        this.yesLayout = yesLayout;
    }

    public static NotificationContentBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and no attach, so the caller adds getRoot to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach stays false so inflate returns the layout rather than viewGroup. With attachToParent
     * true, the view is added by hand, and viewGroup must not be null.
     */
    public static NotificationContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_notification_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up edtContentNotification, relativeNo and relativeYes in turn, each only after the
     * previous one was found. id tracks the current lookup, so the exception names the first view
     * not found.
     */
    public static NotificationContentBinding bind(View view) {
        int id = R.id.edtContentNotification;
        EditText contentInput = view.findViewById(id);
        if (contentInput != null) {
            id = R.id.relativeNo;
            RelativeLayout noLayout = view.findViewById(id);
            if (noLayout != null) {
                id = R.id.relativeYes;
                RelativeLayout yesLayout = view.findViewById(id);
                if (yesLayout != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new NotificationContentBinding((LinearLayout) view, contentInput, noLayout, yesLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

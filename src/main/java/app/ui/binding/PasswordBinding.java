package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Views of the password layout. passwordInput comes from edtPassword, emptyText from textEmpty,
 * and noLayout and yesLayout from relativeNo and relativeYes. The root is a LinearLayout.
 */
public final class PasswordBinding implements androidx.viewbinding.ViewBinding {
    public final EditText passwordInput;
    public final TextView emptyText;
    public final RelativeLayout noLayout;
    private final LinearLayout root;
    public final RelativeLayout yesLayout;

    /**
     * The two RelativeLayouts share a type, so the first argument must be relativeNo and the
     * second relativeYes.
     */
    private PasswordBinding(LinearLayout linearLayout, EditText editText, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView) {
        this.root = linearLayout;
        this.passwordInput = editText;
        this.noLayout = relativeLayout;
        this.yesLayout = relativeLayout2;
        this.emptyText = textView;
    }

    public static PasswordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false so the inflated layout is what gets bound. z true adds it to viewGroup and
     * needs viewGroup non-null.
     */
    public static PasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_password, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * textEmpty is looked up last, after both buttons. A missing view throws a
     * NullPointerException naming the id held in i at that point.
     */
    public static PasswordBinding bind(View view) {
        int i = R.id.edtPassword;
        EditText editText = (EditText) view.findViewById(i);
        if (editText != null) {
            i = R.id.relativeNo;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
            if (relativeLayout != null) {
                i = R.id.relativeYes;
                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i);
                if (relativeLayout2 != null) {
                    i = R.id.textEmpty;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        return new PasswordBinding((LinearLayout) view, editText, relativeLayout, relativeLayout2, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

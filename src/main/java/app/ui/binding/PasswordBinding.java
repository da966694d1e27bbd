/*
 * Binds the password layout: an EditText, two RelativeLayouts and a TextView, found by id under a
 * LinearLayout root. inflate creates the layout from resources and passes it to bind, which runs
 * four nested lookups and only then calls the private constructor. Either every field is set to a
 * found view or a NullPointerException names the first id that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class PasswordBinding implements androidx.viewbinding.ViewBinding {
    public final EditText passwordInput;
    public final TextView emptyText;
    public final RelativeLayout noLayout;
    private final LinearLayout root;
    public final RelativeLayout yesLayout;

    /**
     * The parameter order differs from the field order. emptyText comes last here, matching its
     * last place in the bind lookups.
     */
    private PasswordBinding(LinearLayout root, EditText passwordInput, RelativeLayout noLayout, RelativeLayout yesLayout, TextView emptyText) {
        this.root = root;
        this.passwordInput = passwordInput;
        this.noLayout = noLayout;
        this.yesLayout = yesLayout;
        this.emptyText = emptyText;
    }

    public static PasswordBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and attach false, so the view is returned unattached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false so the inflated layout is what gets bound. attachToParent true adds it to
     * viewGroup and needs viewGroup non-null.
     */
    public static PasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_password, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs, so a bind failure leaves it in viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * textEmpty is looked up last, after both buttons. A missing view throws a
     * NullPointerException naming the id held in id at that point.
     */
    public static PasswordBinding bind(View view) {
        int id = R.id.edtPassword;
        EditText passwordInput = view.findViewById(id);
        if (passwordInput != null) {
            id = R.id.relativeNo;
            RelativeLayout noLayout = view.findViewById(id);
            if (noLayout != null) {
                id = R.id.relativeYes;
                RelativeLayout yesLayout = view.findViewById(id);
                if (yesLayout != null) {
                    id = R.id.textEmpty;
                    TextView emptyText = view.findViewById(id);
                    if (emptyText != null) {
                        // The LinearLayout cast runs only after all four views were found, and
                        // throws ClassCastException for any other root type.
                        return new PasswordBinding((LinearLayout) view, passwordInput, noLayout, yesLayout, emptyText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Binds the night mode layout by resolving four radio buttons and one RelativeLayout by id inside
 * the inflated LinearLayout. Both inflate overloads end in bind, so every way of creating a
 * binding runs the same required-view checks. A missing id throws before any instance exists;
 * otherwise every public field refers to a view found in getRoot's tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class NightModeBinding implements androidx.viewbinding.ViewBinding {
    public final RadioButton radioAuto;
    public final RadioButton radioFollowSystem;
    public final RadioButton radioOff;
    public final RadioButton radioOn;
    public final RelativeLayout noLayout;
    private final LinearLayout root;

    private NightModeBinding(LinearLayout root, RadioButton radioAuto, RadioButton radioFollowSystem, RadioButton radioOff, RadioButton radioOn, RelativeLayout noLayout) {
        this.root = root;
        this.radioAuto = radioAuto;
        this.radioFollowSystem = radioFollowSystem;
        this.radioOff = radioOff;
        this.radioOn = radioOn;
        this.noLayout = noLayout;
    }

    public static NightModeBinding inflate(LayoutInflater layoutInflater) {
        // Shorthand for inflate with a null parent and attach false.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false so the inflated view itself is bound. The parent still supplies layout
     * params. attachToParent true requires a non-null viewGroup.
     */
    public static NightModeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_night_mode, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind throws, viewGroup keeps the added view.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves radioAuto, radioFollowSystem, radioOff, radioOn and relativeNo in that order, each
     * nested inside the previous non-null check, and updates id before each lookup. For example,
     * if radioOff is absent, the two earlier lookups succeed, id becomes R.id.radioOff, and the
     * message names it.
     */
    public static NightModeBinding bind(View view) {
        int id = R.id.radioAuto;
        RadioButton radioAuto = view.findViewById(id);
        if (radioAuto != null) {
            id = R.id.radioFollowSystem;
            RadioButton radioFollowSystem = view.findViewById(id);
            if (radioFollowSystem != null) {
                id = R.id.radioOff;
                RadioButton radioOff = view.findViewById(id);
                if (radioOff != null) {
                    id = R.id.radioOn;
                    RadioButton radioOn = view.findViewById(id);
                    if (radioOn != null) {
                        id = R.id.relativeNo;
                        RelativeLayout noLayout = view.findViewById(id);
                        if (noLayout != null) {
                            // The cast requires the layout root to be a LinearLayout, or it throws
                            // ClassCastException.
                            return new NightModeBinding((LinearLayout) view, radioAuto, radioFollowSystem, radioOff, radioOn, noLayout);
                        }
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

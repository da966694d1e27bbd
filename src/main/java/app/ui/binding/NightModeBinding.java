package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Views of the night mode layout. It has four radio choices, and noLayout holds relativeNo. The
 * root is a LinearLayout.
 */
public final class NightModeBinding implements androidx.viewbinding.ViewBinding {
    public final RadioButton radioAuto;
    public final RadioButton radioFollowSystem;
    public final RadioButton radioOff;
    public final RadioButton radioOn;
    public final RelativeLayout noLayout;
    private final LinearLayout root;

    /**
     * All four buttons share the type RadioButton, so argument order alone decides which field
     * gets which button. Keep it matching the lookup order in bind.
     */
    private NightModeBinding(LinearLayout linearLayout, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RelativeLayout relativeLayout) {
        this.root = linearLayout;
        this.radioAuto = radioButton;
        this.radioFollowSystem = radioButton2;
        this.radioOff = radioButton3;
        this.radioOn = radioButton4;
        this.noLayout = relativeLayout;
    }

    public static NightModeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false so the inflated view itself is bound. The parent still supplies layout
     * params. z true requires a non-null viewGroup.
     */
    public static NightModeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_night_mode, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups search only this view and its children, so ids such as radioOff and relativeNo that
     * recur in other layouts resolve within this one. The exception names the first id not found.
     */
    public static NightModeBinding bind(View view) {
        int i = R.id.radioAuto;
        RadioButton radioButton = (RadioButton) view.findViewById(i);
        if (radioButton != null) {
            i = R.id.radioFollowSystem;
            RadioButton radioButton2 = (RadioButton) view.findViewById(i);
            if (radioButton2 != null) {
                i = R.id.radioOff;
                RadioButton radioButton3 = (RadioButton) view.findViewById(i);
                if (radioButton3 != null) {
                    i = R.id.radioOn;
                    RadioButton radioButton4 = (RadioButton) view.findViewById(i);
                    if (radioButton4 != null) {
                        i = R.id.relativeNo;
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                        if (relativeLayout != null) {
                            return new NightModeBinding((LinearLayout) view, radioButton, radioButton2, radioButton3, radioButton4, relativeLayout);
                        }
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

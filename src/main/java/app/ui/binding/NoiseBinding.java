package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Views of the noise layout: five radio choices plus noLayout from relativeNo, under a
 * LinearLayout root.
 */
public final class NoiseBinding implements androidx.viewbinding.ViewBinding {
    public final RadioButton radioDefault;
    public final RadioButton radioFast;
    public final RadioButton radioHighQuality;
    public final RadioButton radioMinimal;
    public final RadioButton radioOff;
    public final RelativeLayout noLayout;
    private final LinearLayout root;

    /**
     * Five same-typed RadioButton parameters: only their order maps them to radioDefault,
     * radioFast, radioHighQuality, radioMinimal and radioOff. It must follow the lookup order in
     * bind.
     */
    private NoiseBinding(LinearLayout linearLayout, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RelativeLayout relativeLayout) {
        this.root = linearLayout;
        this.radioDefault = radioButton;
        this.radioFast = radioButton2;
        this.radioHighQuality = radioButton3;
        this.radioMinimal = radioButton4;
        this.radioOff = radioButton5;
        this.noLayout = relativeLayout;
    }

    public static NoiseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attach false returns the layout itself for binding. z true adds it to
     * viewGroup afterwards and needs viewGroup non-null.
     */
    public static NoiseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_noise, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup is scoped to this view, so radioDefault, radioOff and relativeNo can share ids
     * with other layouts. i names the first one missing.
     */
    public static NoiseBinding bind(View view) {
        int i = R.id.radioDefault;
        RadioButton radioButton = (RadioButton) view.findViewById(i);
        if (radioButton != null) {
            i = R.id.radioFast;
            RadioButton radioButton2 = (RadioButton) view.findViewById(i);
            if (radioButton2 != null) {
                i = R.id.radioHighQuality;
                RadioButton radioButton3 = (RadioButton) view.findViewById(i);
                if (radioButton3 != null) {
                    i = R.id.radioMinimal;
                    RadioButton radioButton4 = (RadioButton) view.findViewById(i);
                    if (radioButton4 != null) {
                        i = R.id.radioOff;
                        RadioButton radioButton5 = (RadioButton) view.findViewById(i);
                        if (radioButton5 != null) {
                            i = R.id.relativeNo;
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                            if (relativeLayout != null) {
                                return new NoiseBinding((LinearLayout) view, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, relativeLayout);
                            }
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

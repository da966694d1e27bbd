/*
 * Binds the noise settings layout. bind looks up five radio buttons and a RelativeLayout by id in
 * the given view and stores them, with the view cast to LinearLayout as the root. inflate creates
 * the layout from resources, optionally attaches it to a parent, then delegates to bind. There is
 * no partial result: the nested checks either construct a binding with six non-null view fields or
 * throw a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class NoiseBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The constructor is private and called only from bind, so every view field points at a view
     * found in the tree that getRoot returns.
     */
    public final RadioButton radioDefault;
    public final RadioButton radioFast;
    public final RadioButton radioHighQuality;
    public final RadioButton radioMinimal;
    public final RadioButton radioOff;
    public final RelativeLayout noLayout;
    private final LinearLayout root;

    private NoiseBinding(LinearLayout root, RadioButton radioDefault, RadioButton radioFast, RadioButton radioHighQuality, RadioButton radioMinimal, RadioButton radioOff, RelativeLayout noLayout) {
        this.root = root;
        this.radioDefault = radioDefault;
        this.radioFast = radioFast;
        this.radioHighQuality = radioHighQuality;
        this.radioMinimal = radioMinimal;
        this.radioOff = radioOff;
        this.noLayout = noLayout;
    }

    public static NoiseBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so no layout params are derived from a parent during inflation.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attach false returns the layout itself for binding. attachToParent true adds it
     * to viewGroup afterwards and needs viewGroup non-null.
     */
    public static NoiseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_noise, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before bind, so a failing bind leaves the view in viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is scoped to this view, so radioDefault, radioOff and relativeNo can share ids
     * with other layouts. id names the first one missing.
     */
    public static NoiseBinding bind(View view) {
        int id = R.id.radioDefault;
        RadioButton radioDefault = view.findViewById(id);
        if (radioDefault != null) {
            id = R.id.radioFast;
            RadioButton radioFast = view.findViewById(id);
            if (radioFast != null) {
                id = R.id.radioHighQuality;
                RadioButton radioHighQuality = view.findViewById(id);
                if (radioHighQuality != null) {
                    id = R.id.radioMinimal;
                    RadioButton radioMinimal = view.findViewById(id);
                    if (radioMinimal != null) {
                        id = R.id.radioOff;
                        RadioButton radioOff = view.findViewById(id);
                        if (radioOff != null) {
                            id = R.id.relativeNo;
                            RelativeLayout noLayout = view.findViewById(id);
                            if (noLayout != null) {
                                // Reached only after all six lookups succeed. The cast to
                                // LinearLayout then fails with ClassCastException if the root type
                                // differs.
                                return new NoiseBinding((LinearLayout) view, radioDefault, radioFast, radioHighQuality, radioMinimal, radioOff, noLayout);
                            }
                        }
                    }
                }
            }
        }
        // Example: with radioHighQuality missing, id was set to R.id.radioHighQuality just before
        // its failed lookup, so getResourceName returns that name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Binds the audio sample rate layout. inflate creates the view, optionally adds it to a parent and
 * passes it to bind, which resolves two sample-rate radio buttons, a default radio button and a
 * RelativeLayout by id. The results land in public final fields on an instance whose root is the
 * inflated LinearLayout. Lookups run in a fixed order and the first missing view aborts with an
 * exception, so a binding either holds every view or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class AudioSampleRateBinding implements androidx.viewbinding.ViewBinding {
    public final RadioButton radio44Button;
    public final RadioButton radio48Button;
    public final RadioButton radioDefault;
    public final RelativeLayout noLayout;
    private final LinearLayout root;

    private AudioSampleRateBinding(LinearLayout root, RadioButton radio44Button, RadioButton radio48Button, RadioButton radioDefault, RelativeLayout noLayout) {
        this.root = root;
        this.radio44Button = radio44Button;
        this.radio48Button = radio48Button;
        this.radioDefault = radioDefault;
        this.noLayout = noLayout;
    }

    public static AudioSampleRateBinding inflate(LayoutInflater layoutInflater) {
        // Same as passing a null parent with attachToParent false. The caller owns placing getRoot
        // into a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so bind receives the layout and not viewGroup. When attachToParent
     * is true, viewGroup must be non-null for the addView call.
     */
    public static AudioSampleRateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_audio_sample_rate, viewGroup, false);
        if (attachToParent) {
            // addView runs before bind, so if bind throws, the view is left attached to viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each view's id is stored in id before its lookup, so the exception names exactly the view
     * that failed. Lookups stay within this view.
     */
    public static AudioSampleRateBinding bind(View view) {
        int id = R.id.radio44;
        RadioButton radio44Button = view.findViewById(id);
        if (radio44Button != null) {
            id = R.id.radio48;
            RadioButton radio48Button = view.findViewById(id);
            if (radio48Button != null) {
                id = R.id.radioDefault;
                RadioButton radioDefault = view.findViewById(id);
                if (radioDefault != null) {
                    id = R.id.relativeNo;
                    RelativeLayout noLayout = view.findViewById(id);
                    if (noLayout != null) {
                        // (LinearLayout) view throws ClassCastException when the layout's root is
                        // another type, even though all four lookups found their views.
                        return new AudioSampleRateBinding((LinearLayout) view, radio44Button, radio48Button, radioDefault, noLayout);
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one whose lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

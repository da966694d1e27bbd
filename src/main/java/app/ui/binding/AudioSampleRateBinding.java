package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Views of the audio sample rate layout. radio44Button and radio48Button come from radio44 and
 * radio48, and radioDefault and noLayout come from relativeNo under a LinearLayout root.
 */
public final class AudioSampleRateBinding implements androidx.viewbinding.ViewBinding {
    public final RadioButton radio44Button;
    public final RadioButton radio48Button;
    public final RadioButton radioDefault;
    public final RelativeLayout noLayout;
    private final LinearLayout root;

    /**
     * The three RadioButton parameters are matched to fields by position only, so their order must
     * follow bind.
     */
    private AudioSampleRateBinding(LinearLayout linearLayout, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RelativeLayout relativeLayout) {
        this.root = linearLayout;
        this.radio44Button = radioButton;
        this.radio48Button = radioButton2;
        this.radioDefault = radioButton3;
        this.noLayout = relativeLayout;
    }

    public static AudioSampleRateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so bind receives the layout and not viewGroup. When z is true,
     * viewGroup must be non-null for the addView call.
     */
    public static AudioSampleRateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_audio_sample_rate, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each id is stored in i before its lookup, so the exception names exactly the view that
     * failed. Lookups stay within this view.
     */
    public static AudioSampleRateBinding bind(View view) {
        int i = R.id.radio44;
        RadioButton radioButton = (RadioButton) view.findViewById(i);
        if (radioButton != null) {
            i = R.id.radio48;
            RadioButton radioButton2 = (RadioButton) view.findViewById(i);
            if (radioButton2 != null) {
                i = R.id.radioDefault;
                RadioButton radioButton3 = (RadioButton) view.findViewById(i);
                if (radioButton3 != null) {
                    i = R.id.relativeNo;
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                    if (relativeLayout != null) {
                        return new AudioSampleRateBinding((LinearLayout) view, radioButton, radioButton2, radioButton3, relativeLayout);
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

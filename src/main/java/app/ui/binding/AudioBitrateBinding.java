package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Views of the audio bitrate layout. The fields radio128Button, radio256Button and radio320Button
 * come from ids radio128, radio256 and radio320. radioDefault and noLayout sit under a
 * LinearLayout root.
 */
public final class AudioBitrateBinding implements androidx.viewbinding.ViewBinding {
    public final RadioButton radio128Button;
    public final RadioButton radio256Button;
    public final RadioButton radio320Button;
    public final RadioButton radioDefault;
    public final RelativeLayout noLayout;
    private final LinearLayout root;

    /**
     * The four RadioButton parameters differ only by position. Reordering them compiles but binds
     * each field to the wrong button.
     */
    private AudioBitrateBinding(LinearLayout linearLayout, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RelativeLayout relativeLayout) {
        this.root = linearLayout;
        this.radio128Button = radioButton;
        this.radio256Button = radioButton2;
        this.radio320Button = radioButton3;
        this.radioDefault = radioButton4;
        this.noLayout = relativeLayout;
    }

    public static AudioBitrateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false so the binding wraps the inflated layout. When z is true, it is added to
     * viewGroup, which then must not be null.
     */
    public static AudioBitrateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_audio_bitrate, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Runs in constructor order and stops at the first null lookup. i then holds that id, and its
     * resource name goes into the exception message.
     */
    public static AudioBitrateBinding bind(View view) {
        int i = R.id.radio128;
        RadioButton radioButton = (RadioButton) view.findViewById(i);
        if (radioButton != null) {
            i = R.id.radio256;
            RadioButton radioButton2 = (RadioButton) view.findViewById(i);
            if (radioButton2 != null) {
                i = R.id.radio320;
                RadioButton radioButton3 = (RadioButton) view.findViewById(i);
                if (radioButton3 != null) {
                    i = R.id.radioDefault;
                    RadioButton radioButton4 = (RadioButton) view.findViewById(i);
                    if (radioButton4 != null) {
                        i = R.id.relativeNo;
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                        if (relativeLayout != null) {
                            return new AudioBitrateBinding((LinearLayout) view, radioButton, radioButton2, radioButton3, radioButton4, relativeLayout);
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

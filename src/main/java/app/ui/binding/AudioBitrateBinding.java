/*
 * Wraps the audio bitrate layout in a view binding. inflate builds the view tree and bind looks up
 * four radio buttons and one RelativeLayout by id, handing them to the private constructor, while
 * getRoot returns the top LinearLayout. Callers reach the views through the public final fields,
 * which are set once. A layout lacking any of the five ids makes bind throw rather than return a
 * partial binding, and a root that is not a LinearLayout fails the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class AudioBitrateBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Set once in the constructor, which only bind calls, and only with views that passed a
     * non-null check, so none of these fields is ever null.
     */
    public final RadioButton radio128Button;
    public final RadioButton radio256Button;
    public final RadioButton radio320Button;
    public final RadioButton radioDefault;
    public final RelativeLayout noLayout;
    /**
     * The same object that was passed to bind, cast to LinearLayout.
     */
    private final LinearLayout root;

    private AudioBitrateBinding(LinearLayout root, RadioButton radio128Button, RadioButton radio256Button, RadioButton radio320Button, RadioButton radioDefault, RelativeLayout noLayout) {
        this.root = root;
        this.radio128Button = radio128Button;
        this.radio256Button = radio256Button;
        this.radio320Button = radio320Button;
        this.radioDefault = radioDefault;
        this.noLayout = noLayout;
    }

    public static AudioBitrateBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach, so the caller must place getRoot into a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false so the binding wraps the inflated layout. When attachToParent is true, it is
     * added to viewGroup, which then must not be null.
     */
    public static AudioBitrateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_audio_bitrate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs in constructor order and stops at the first null lookup. id then holds that view's id,
     * and its resource name goes into the exception message.
     */
    public static AudioBitrateBinding bind(View view) {
        int id = R.id.radio128;
        RadioButton radio128Button = view.findViewById(id);
        if (radio128Button != null) {
            id = R.id.radio256;
            RadioButton radio256Button = view.findViewById(id);
            if (radio256Button != null) {
                id = R.id.radio320;
                RadioButton radio320Button = view.findViewById(id);
                if (radio320Button != null) {
                    id = R.id.radioDefault;
                    RadioButton radioDefault = view.findViewById(id);
                    if (radioDefault != null) {
                        id = R.id.relativeNo;
                        RelativeLayout noLayout = view.findViewById(id);
                        if (noLayout != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // LinearLayout, even though all five lookups above succeeded.
                            return new AudioBitrateBinding((LinearLayout) view, radio128Button, radio256Button, radio320Button, radioDefault, noLayout);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id still held in
        // id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

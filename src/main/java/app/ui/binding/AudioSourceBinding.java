/*
 * Binds the audio source layout, which holds a RecyclerView list and a RelativeLayout, and exposes
 * them as public final fields next to the LinearLayout root. inflate builds the layout and hands
 * it to bind. bind checks the list first and the RelativeLayout second, and throws naming
 * whichever is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class AudioSourceBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout noLayout;
    private final LinearLayout root;
    public final RecyclerView sourceList;

    private AudioSourceBinding(LinearLayout root, RecyclerView sourceList, RelativeLayout noLayout) {
        this.root = root;
        this.sourceList = sourceList;
        this.noLayout = noLayout;
    }

    public static AudioSourceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false so the returned view is this layout, not viewGroup. attachToParent true needs
     * viewGroup non-null.
     */
    public static AudioSourceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_audio_source, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AudioSourceBinding bind(View view) {
        int id = R.id.recyclerAudio;
        // If recyclerAudio is missing, relativeNo is never searched and the message names
        // recyclerAudio.
        RecyclerView sourceList = view.findViewById(id);
        if (sourceList != null) {
            id = R.id.relativeNo;
            RelativeLayout noLayout = view.findViewById(id);
            if (noLayout != null) {
                // bind sets no adapter or layout manager on sourceList, so the caller must supply
                // both before the list shows anything.
                return new AudioSourceBinding((LinearLayout) view, sourceList, noLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

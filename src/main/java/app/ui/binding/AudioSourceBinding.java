package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Views of the audio source layout. sourceList comes from recyclerAudio and noLayout from
 * relativeNo, under a LinearLayout root. This class only looks the list up and sets nothing on it.
 */
public final class AudioSourceBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout noLayout;
    private final LinearLayout root;
    public final RecyclerView sourceList;

    private AudioSourceBinding(LinearLayout linearLayout, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        this.root = linearLayout;
        this.sourceList = recyclerView;
        this.noLayout = relativeLayout;
    }

    public static AudioSourceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false so the returned view is this layout, not viewGroup. z true needs viewGroup
     * non-null.
     */
    public static AudioSourceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_audio_source, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Both views are required, and the first one not found is named in the exception.
     */
    public static AudioSourceBinding bind(View view) {
        int i = R.id.recyclerAudio;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
        if (recyclerView != null) {
            i = R.id.relativeNo;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
            if (relativeLayout != null) {
                return new AudioSourceBinding((LinearLayout) view, recyclerView, relativeLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}

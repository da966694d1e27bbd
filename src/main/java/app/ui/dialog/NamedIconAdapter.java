/*
 * Feeds a RecyclerView with labelled icons taken from two parallel lists, where the name and the
 * drawable resource id at the same index form one item. The item count comes from the names list,
 * so the image list must be at least as long or binding throws. Tapping an item passes its name
 * and resource id to the listener given in the constructor.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.bumptech.glide.Glide;

import app.recorder.settings.AppSettings;
import app.ui.binding.IconItemBinding;

import java.util.List;

public final class NamedIconAdapter extends RecyclerView.Adapter<NamedIconAdapter.NamedIconViewHolder> {
    private final Activity activity;
    private final List<String> names;
    private final List<Integer> images;
    private final OnNamedIconListener listener;

    public NamedIconAdapter(Activity context, AppSettings pref, List<String> listName, List<Integer> listImage, OnNamedIconListener itemListener) {
        this.activity = context;
        this.names = listName;
        this.images = listImage;
        this.listener = itemListener;
    }

    public interface OnNamedIconListener {
        void onNamedIconClick(String name, int imageResId);
    }

    /**
     * Static bridge that the click lambda calls; it forwards the name and id to the listener held
     * by the given adapter.
     */
    private static final void onItemClicked(NamedIconAdapter adapter, String name, int imageResId, View it) {
        adapter.listener.onNamedIconClick(name, imageResId);
    }

    @Override
    public NamedIconAdapter.NamedIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_icon, parent, false);
        return new NamedIconViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.names.size();
    }

    @Override
    public void onBindViewHolder(NamedIconAdapter.NamedIconViewHolder holder, int position) {
        // A fresh binding is made from the recycled item view on every bind rather than being kept
        // in the holder.
        IconItemBinding binding = IconItemBinding.bind(holder.itemView);
        String name = this.names.get(position);
        int imageResId = this.images.get(position).intValue();

        binding.iconName.setText(name);
        // Glide loads the drawable resource and shows a half-size thumbnail first; ic_video_view
        // is shown while the load is in progress and also if it fails.
        Glide.with(this.activity).load(imageResId).thumbnail(0.5f).error(R.drawable.ic_video_view).placeholder(R.drawable.ic_video_view).into(binding.iconImage);
        // The lambda captures this position's name and id, and setting it replaces any listener
        // left over from an earlier bind of the recycled view.
        binding.iconItem.setOnClickListener((view) -> onItemClicked(this, name, imageResId, view));
    }

    public static final class NamedIconViewHolder extends RecyclerView.ViewHolder {
        public NamedIconViewHolder(View itemView) {
            super(itemView);
        }
    }
}

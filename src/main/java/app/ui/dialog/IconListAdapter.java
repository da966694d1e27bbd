/*
 * Shows named icons in a RecyclerView, pairing a name and an image resource id by index from two
 * lists given to the constructor. Each row shows the name as text and loads the image through
 * Glide. Tapping anywhere on a row passes that name and id to the IconListener; unlike the
 * radio-row adapters beside it, this adapter keeps no selection state.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.recorder.settings.AppSettings;
import app.ui.binding.IconItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IconListAdapter extends RecyclerView.Adapter<IconListAdapter.IconViewHolder> {
    private final Activity context;
    /**
     * names and images are read as parallel lists at the same index; the row count comes from
     * names alone, so images must be at least as long or binding a later row fails with an index
     * error.
     */
    private final List<String> names;
    private final List<Integer> images;
    private final IconListener itemListener;

    public IconListAdapter(Activity context, AppSettings pref,
                           List<String> listName, List<Integer> listImage, IconListener itemListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(listName, "listName");
        Intrinsics.checkNotNullParameter(listImage, "listImage");
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        this.context = context;
        this.names = listName;
        this.images = listImage;
        this.itemListener = itemListener;
    }

    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        public IconViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public interface IconListener {
        void onItemSelected(String name, int imageResId);
    }

    private static final void onItemClicked(IconListAdapter adapter, String name, int image, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        adapter.itemListener.onItemSelected(name, image);
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = LayoutInflater.from(context).inflate(R.layout.item_icon, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.\u2026item_icon, parent, false)");
        return new IconViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final IconItemBinding binding = IconItemBinding.bind(holder.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(holder.itemView)");

        final String name = names.get(position);
        // Unboxes the stored Integer, so a null entry in images would throw here.
        final int image = images.get(position);
        binding.iconName.setText(name);
        // Glide takes the Integer as a drawable resource id; thumbnail(0.5f) first shows the image
        // at half the target size while the full one loads, the placeholder fills the view before
        // anything arrives, and the same drawable stays if loading fails.
        com.bumptech.glide.Glide.with(context)
                .load(image)
                .thumbnail(0.5f)
                .error(R.drawable.ic_video_view)
                .placeholder(R.drawable.ic_video_view)
                .into(binding.iconImage);

        // The listener sits on the whole item view rather than only the image, and captures the
        // name and id read in this bind.
        binding.iconItem.setOnClickListener(v -> onItemClicked(this, name, image, v));
    }
}

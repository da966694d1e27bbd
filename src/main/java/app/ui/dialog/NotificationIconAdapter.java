/*
 * Feeds a RecyclerView with notification icon choices, one per drawable resource id in the given
 * list, so the item count is the size of that list. Each icon is tinted with the color that the
 * current theme assigns to colorIconTint, resolved again on every bind. Tapping an item passes its
 * resource id to the listener given in the constructor.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.bumptech.glide.Glide;
import com.draverel.video.recorder.background.common.util.ContextKt;

import app.recorder.settings.AppSettings;
import app.ui.binding.NotificationIconItemBinding;

import java.util.List;

public final class NotificationIconAdapter extends RecyclerView.Adapter<NotificationIconAdapter.IconViewHolder> {
    private final Activity activity;
    private final List<Integer> images;
    private final OnIconSelectedListener listener;

    public NotificationIconAdapter(Activity context, AppSettings pref, List<Integer> listImage, OnIconSelectedListener itemListener) {
        this.activity = context;
        this.images = listImage;
        this.listener = itemListener;
    }

    public interface OnIconSelectedListener {
        void onIconSelected(int iconResId);
    }

    /**
     * Static bridge that the click lambda calls; it forwards the id to the listener held by the
     * given adapter.
     */
    private static final void onItemClicked(NotificationIconAdapter adapter, int iconResId, View it) {
        adapter.listener.onIconSelected(iconResId);
    }

    // Resolves a color from a theme attribute, or returns defaultValue if the attribute is not set.
    private int resolveThemeColor(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        // resolveAttribute returns false when the theme does not define the attribute, and the
        // default is then returned unchanged.
        return context.getTheme().resolveAttribute(attr, value, true) ? ContextKt.getColorCompat(context, value.resourceId) : defaultValue;
    }

    @Override
    public NotificationIconAdapter.IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_icon_notification, parent, false);
        return new IconViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(NotificationIconAdapter.IconViewHolder holder, int position) {
        NotificationIconItemBinding binding = NotificationIconItemBinding.bind(holder.itemView);
        int iconResId = this.images.get(position).intValue();
        // The bind call passes 0 as the fallback, which is the int for a fully transparent color,
        // so the tint is transparent when the theme lacks colorIconTint.
        binding.iconImage.setImageTintList(ColorStateList.valueOf(resolveThemeColor(this.activity, R.attr.colorIconTint, 0)));
        // Glide loads the resource id with a half-size thumbnail first; ic_video_view is shown
        // while the load is in progress and also if it fails.
        Glide.with(this.activity).load(iconResId).thumbnail(0.5f).error(R.drawable.ic_video_view).placeholder(R.drawable.ic_video_view).into(binding.iconImage);
        // The lambda captures this position's id, replacing any listener from an earlier bind of
        // the recycled view.
        binding.iconItem.setOnClickListener((view) -> onItemClicked(this, iconResId, view));
    }

    /**
     * The holder keeps only the item view; its child views are reached through a binding created
     * in onBindViewHolder.
     */
    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        public IconViewHolder(View itemView) {
            super(itemView);
        }
    }
}

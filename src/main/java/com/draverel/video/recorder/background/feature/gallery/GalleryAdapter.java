/*
 * Shows video files in a RecyclerView, binding each row's name, resolution label, duration, size
 * and Glide thumbnail. A SparseBooleanArray keyed by list position holds which rows are selected.
 * A tap toggles a row only while selection mode is on and otherwise reports the file as clicked,
 * while a long press always toggles it. Each row's popup menu sends cut, rename and delete to the
 * VideoItemListener, and edit and share to IntentHelpers. selectAll, clearSelection and
 * exitSelectionMode change the map and then redraw every row.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VideoItemBinding;
import app.media.IntentHelpers;
import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.util.FileKt;
import com.bumptech.glide.Glide;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.VideoViewHolder> {

    /**
     * Positions in this list are the keys of selectedMap.
     */
    private final List<File> files;
    private final VideoItemListener itemListener;
    /**
     * While false, a tap reports the file as clicked instead of toggling it; only setSelectionMode
     * and exitSelectionMode change it.
     */
    private boolean selectionMode;
    /**
     * Maps position to selected flag; a missing key reads as not selected.
     */
    private final SparseBooleanArray selectedMap;
    private final Activity activity;
    /**
     * Theme colours, each resolved from the activity's theme on first access only.
     */
    private final Lazy chooseColor, unchooseColor;

    public GalleryAdapter(Activity activity, List<? extends File> listFile, VideoItemListener itemListener) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(listFile, "listFile");
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        this.activity = activity;
        // The cast is unchecked, but the adapter only calls get and size on the list, so no
        // element is ever written through it.
        files = (List<File>) listFile;
        this.itemListener = itemListener;
        chooseColor = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                TypedValue typedValue = new TypedValue();
                // With resolveRefs true, a reference is followed, so data holds the final value
                // rather than a reference id.
                activity.getTheme().resolveAttribute(R.attr.colorChooseGallery, typedValue, true);
                return typedValue.data;
            }
        });
        unchooseColor = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                TypedValue typedValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.colorUnChooseGallery, typedValue, true);
                return typedValue.data;
            }
        });
        selectedMap = new SparseBooleanArray();
    }

    /**
     * Wraps Activity.getString with a non-null check on the result.
     */
    private final String getString(int resId) {
        String string = activity.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(i)");
        return string;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The binding is rebuilt from the recycled itemView on each bind rather than kept in the
        // holder.
        VideoItemBinding binding = VideoItemBinding.bind(holder.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(holder.itemView)");
        final File file = files.get(position);
        binding.nameText.setText(file.getName());
        // Map known resolutions to their camcorder quality names
        String resolution = FileKt.getVideoResolution(file);
        String quality;
        switch (resolution) {
            case "1600x2560":
                quality = "QUALITY_HIGH";
                break;
            case "1440x2560":
                quality = "QUALITY_QHD";
                break;
            case "240x320":
                quality = "QUALITY_QVGA";
                break;
            case "288x352":
                quality = "QUALITY_CIF";
                break;
            case "1080x1920":
                quality = "QUALITY_1080P";
                break;
            case "1080x2048":
                quality = "QUALITY_2K";
                break;
            case "720x1280":
                quality = "QUALITY_HIGH_SPEED_720P";
                break;
            case "480x640":
                quality = "QUALITY_HIGH_SPEED_VGA";
                break;
            case "480x720":
                quality = "QUALITY_480P";
                break;
            case "2160x3840":
                quality = "QUALITY_2160P";
                break;
            case "2160x4096":
                quality = "QUALITY_4KDCI";
                break;
            case "144x176":
                quality = "QUALITY_QCIF";
                break;
            case "4320x7680":
                quality = "QUALITY_8KUHD";
                break;
            default:
                // Unmapped values keep the raw resolution string; none of the mapped names
                // contains a lowercase x, so only these reach the swap below.
                quality = FileKt.getVideoResolution(file);
                break;
        }
        binding.resolutionText.setText(String.valueOf(quality));
        // Swap the two dimensions of an unmapped resolution
        if (StringsKt.contains(binding.resolutionText.getText().toString(), "x", false)) {
            List<String> aList = StringsKt.split(binding.resolutionText.getText().toString(), new String[]{"x"}, false, 0);
            binding.resolutionText.setText(aList.get(1) + "x" + aList.get(0));
        }
        // The label is built in passes on the TextView's own text: quality name, optional swap,
        // then the title prefix, e.g. Title: 800x600.
        binding.resolutionText.setText(getString(R.string.activity_setting_videoResolution_title) + ": " + binding.resolutionText.getText());
        long durationMs = FileKt.getVideoDurationMs(file);
        binding.durationText.setText(getString(R.string.time) + ": " + FileKt.formatDuration(file, durationMs));
        binding.sizeText.setText(getString(R.string.Size) + ": " + FileKt.formatFileSize(file));
        // thumbnail(0.5f) first shows a half-size version of the image, and the same icon is shown
        // while loading and on failure.
        Glide.with(activity)
                .load(Uri.fromFile(file))
                .thumbnail(0.5f)
                .error(R.drawable.ic_video_view)
                .placeholder(R.drawable.ic_video_view)
                .into(binding.thumbnailImage);

        // The BooleanRef gives this bind and both row listeners one shared mutable flag for the
        // row, seeded from selectedMap.
        final Ref.BooleanRef selected = new Ref.BooleanRef();
        selected.element = selectedMap.get(position, false);
        // The overlay is set on every bind because a recycled view keeps the previous row's
        // visibility.
        binding.checkedLayout.setVisibility(selected.element ? View.VISIBLE : View.GONE);

        // The listeners are replaced on each bind so they capture this row's position, binding and
        // file.
        binding.group.setOnClickListener(new VideoItemClickListener(this, selected, position, binding, file));
        binding.group.setOnLongClickListener(new VideoItemLongClickListener(selected, this, position, binding, file));

        binding.moreImage.setOnClickListener(new ShowMenuClickListener(this, file));
    }

    /**
     * In selection mode this flips the shared flag, stores it in selectedMap, updates the overlay
     * and reports the new state; otherwise it passes the file to onFileClicked.
     */
    public static void onItemClickStatic(GalleryAdapter adapter, Ref.BooleanRef selected, int position, VideoItemBinding binding, File file, View view) {
        if (adapter.selectionMode) {
            selected.element = !selected.element;
            adapter.selectedMap.put(position, selected.element);
            binding.checkedLayout.setVisibility(selected.element ? View.VISIBLE : View.GONE);
            adapter.itemListener.onSelectionChanged(file, selected.element);
        } else {
            adapter.itemListener.onFileClicked(file);
        }
    }

    /**
     * Toggles the row the same way a tap does in selection mode, whatever selectionMode is, but
     * does not turn selection mode on. Returning true consumes the press, so no click follows it.
     */
    public static boolean onItemLongClickStatic(Ref.BooleanRef selected, GalleryAdapter adapter, int position, VideoItemBinding binding, File file, View view) {
        selected.element = !selected.element;
        adapter.selectedMap.put(position, selected.element);
        binding.checkedLayout.setVisibility(selected.element ? View.VISIBLE : View.GONE);
        adapter.itemListener.onSelectionChanged(file, selected.element);
        return true;
    }

    /**
     * A new PopupMenu is built and anchored on the tapped view each time.
     */
    public static void onItemMenuClick(GalleryAdapter adapter, File file, View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.activity, view);
        popupMenu.inflate(R.menu.menu_item_video);
        popupMenu.setOnMenuItemClickListener(new FileMenuClickListener(adapter, file));
        popupMenu.show();
    }

    /**
     * Returns true for every id, listed or not, so every menu click counts as handled.
     */
    public static boolean onMenuItemClickStatic(GalleryAdapter adapter, File file, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_cut:
                adapter.itemListener.onCutRequested(adapter.activity, file);
                break;
            case R.id.menu_rename:
                adapter.itemListener.onRenameRequested(file);
                break;
            case R.id.menu_delete:
                adapter.itemListener.onDeleteRequested(file);
                break;
            case R.id.menu_edit:
                IntentHelpers.Companion.playVideo(adapter.activity, file);
                break;
            case R.id.menu_share:
                IntentHelpers.Companion.shareFile(adapter.activity, file);
                break;
        }
        return true;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final int layoutIdForListItem = R.layout.items_video;
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // With false, RecyclerView attaches the row itself, while parent still supplies the layout
        // params.
        final boolean attachToParentRootView = false;
        View view = inflater.inflate(layoutIdForListItem, parent, attachToParentRootView);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.\u2026ems_video, parent, false)");
        VideoViewHolder holder = new VideoViewHolder(view);
        return holder;
    }

    /**
     * Marks positions 0 to size-1 without changing selectionMode or calling the listener;
     * notifyDataSetChanged then rebinds every row so the overlays match.
     */
    public final void selectAll() {
        for (int i = 0, size = files.size(); i < size; i++) {
            selectedMap.put(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Only sets the flag; existing selections and overlays stay until they are cleared.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Empties the selections but leaves selectionMode as it is, unlike exitSelectionMode.
     */
    public final void clearSelection() {
        selectedMap.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Clears the selections and turns selection mode off, with a single redraw.
     */
    public final void exitSelectionMode() {
        selectedMap.clear();
        selectionMode = false;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for row actions. The adapter never changes its files list itself, so it doesn't
     * react to a rename, cut or delete on its own.
     */
    public interface VideoItemListener {
        void onFileClicked(File file);

        /**
         * selected is the row's new state: true when it has just been selected.
         */
        void onSelectionChanged(File file, boolean selected);

        void onCutRequested(Activity activity, File file);

        void onRenameRequested(File file);

        void onDeleteRequested(File file);
    }

    /**
     * Holds no fields; the row's views are reached through VideoItemBinding.bind in
     * onBindViewHolder.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {

        public VideoViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}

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

import androidx.appcompat.widget.m0;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VideoItemBinding;
import app.media.IntentHelpers;
import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.extensions.FileKt;

import h.a0.c.h_2;
import h.g_2;

import java.io.File;
import java.util.List;

/**
 * Shows each File in files as an items_video row. Selection is kept per adapter position in
 * selectedMap, and selectionMode decides whether a tap toggles the row or opens the file.
 */
public final class GalleryAdapter extends RecyclerView.g_2<GalleryAdapter.VideoViewHolder> {

    /**
     * Held as passed in, not copied, so changes to the caller's list show up here. Positions in
     * selectedMap index into this list.
     */
    private final List<File> files;
    private final VideoItemListener itemListener;
    private boolean selectionMode;
    /**
     * Keys are adapter positions, not files, so reordering or removing files makes a stored
     * selection refer to whatever file now sits at that position.
     */
    private final SparseBooleanArray selectedMap;
    private final Activity activity;
    private final h.f_2 chooseColor, unchooseColor;

    public GalleryAdapter(Activity activity, List<? extends File> listFile, VideoItemListener itemListener) {
        h_2.e(activity, "context");
        h_2.e(listFile, "listFile");
        h_2.e(itemListener, "itemListener");
        this.activity = activity;
        // Unchecked cast from List<? extends File>; it holds because the adapter only reads from
        // the list.
        files = (List<File>) listFile;
        this.itemListener = itemListener;
        chooseColor = g_2.b(new h.a0.b.a() {
            @Override
            public final Integer c() {
                TypedValue typedValue = new TypedValue();
                // If the attribute does not resolve, typedValue.data keeps its default of 0.
                activity.getTheme().resolveAttribute(R.attr.colorChooseGallery, typedValue, true);
                return typedValue.data;
            }
        });
        unchooseColor = g_2.b(new h.a0.b.a() {
            @Override
            public final Integer c() {
                TypedValue typedValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.colorUnChooseGallery, typedValue, true);
                return typedValue.data;
            }
        });
        selectedMap = new SparseBooleanArray();
    }

    private final String getString(int i) {
        String string = activity.getString(i);
        h_2.d(string, "context.getString(i)");
        return string;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void m(VideoViewHolder holder, final int position) {
        h_2.e(holder, "holder");
        // A new binding is made on every bind; the holder keeps only the root view.
        VideoItemBinding binding = VideoItemBinding.bind(holder.a);
        h_2.d(binding, "bind(holder.itemView)");
        final File file = files.get(position);
        binding.nameText.setText(file.getName());
        // Map known resolutions to their camcorder quality names
        String resolution = FileKt.getVideoResolution(file);
        String quality;
        // A switch on a String throws NullPointerException when the value is null, so
        // getVideoResolution must not return null here.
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
                // Any resolution not listed above is shown as its raw string.
                quality = FileKt.getVideoResolution(file);
                break;
        }
        binding.resolutionText.setText(String.valueOf(quality));
        // Swap the two dimensions of an unmapped resolution
        if (h.g0.d_2.n(binding.resolutionText.getText().toString(), "x", false, 2, null)) {
            List<String> aList = h.g0.d_2.M(binding.resolutionText.getText().toString(), new String[]{"x"}, false, 0, 6, null);
            binding.resolutionText.setText(aList.get(1) + "x" + aList.get(0));
        }
        // The title prefix is added only after the "x" check and split, so those steps see just
        // the resolution value.
        binding.resolutionText.setText(getString(R.string.activity_setting_videoResolution_title) + ": " + binding.resolutionText.getText());
        long durationMs = FileKt.getVideoDurationMs(file);
        binding.durationText.setText(getString(R.string.time) + ": " + FileKt.formatDuration(file, durationMs));
        binding.sizeText.setText(getString(R.string.Size) + ": " + FileKt.formatFileSize(file));
        // The thumbnail is taken from the video file's own Uri, with ic_video_view passed to two
        // of the builder calls.
        com.bumptech.glide.b.t(activity)
                .r(Uri.fromFile(file))
                .K0(0.5f)
                .g(R.drawable.ic_video_view)
                .Z(R.drawable.ic_video_view)
                .y0(binding.thumbnailImage);

        // Shared by both listeners below, so a tap and a long-press toggle the same state for this
        // row.
        final h.a0.c.j selected = new h.a0.c.j();
        // Positions never stored count as unselected, so a recycled row does not keep an earlier
        // row's check mark.
        selected.o = selectedMap.get(position, false);
        binding.checkedLayout.setVisibility(selected.o ? View.VISIBLE : View.GONE);

        class SelectClickListener implements View.OnClickListener {

            SelectClickListener() {
            }

            @Override
            public void onClick(View view) {
                // Outside selection mode a tap opens the file and leaves the selection unchanged.
                if (selectionMode) {
                    selected.o = !selected.o;
                    // position is captured at bind time and only stays valid while the row is not
                    // moved without a rebind.
                    selectedMap.put(position, selected.o);
                    binding.checkedLayout.setVisibility(selected.o ? View.VISIBLE : View.GONE);
                    itemListener.onSelectionChanged(file, selected.o);
                } else {
                    itemListener.onFileClicked(file);
                }
            }
        }

        binding.group.setOnClickListener(new SelectClickListener());
        // A long-press toggles selection even when selectionMode is false and does not turn it on;
        // the listener is told through onSelectionChanged.
        binding.group.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                selected.o = !selected.o;
                selectedMap.put(position, selected.o);
                binding.checkedLayout.setVisibility(selected.o ? View.VISIBLE : View.GONE);
                itemListener.onSelectionChanged(file, selected.o);
                // Returning true consumes the long-press, so the click listener does not also
                // fire.
                return true;
            }
        });

        binding.moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                m0 popupMenu = new m0(activity, view);
                popupMenu.b(R.menu.menu_item_video);
                popupMenu.c((MenuItem menuItem) -> {
                    // Unknown item ids do nothing but still report the event as handled.
                    switch (menuItem.getItemId()) {
                        case R.id.menu_cut:
                            itemListener.onCutRequested(activity, file);
                            break;
                        case R.id.menu_rename:
                            itemListener.onRenameRequested(file);
                            break;
                        case R.id.menu_delete:
                            itemListener.onDeleteRequested(file);
                            break;
                        case R.id.menu_edit:
                            IntentHelpers.INSTANCE.playVideo(activity, file);
                            break;
                        case R.id.menu_share:
                            IntentHelpers.INSTANCE.shareFile(activity, file);
                            break;
                    }
                    return true;
                });
                popupMenu.d();
            }
        });
    }

    @Override
    public VideoViewHolder o(ViewGroup parent, int viewType) {
        h_2.e(parent, "parent");
        final int layoutIdForListItem = R.layout.items_video;
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // RecyclerView attaches the row itself; parent is passed only for layout params.
        final boolean attachToParentRootView = false;
        View view = inflater.inflate(layoutIdForListItem, parent, attachToParentRootView);
        h_2.d(view, "from(context).inflate(R.\u2026ems_video, parent, false)");
        VideoViewHolder holder = new VideoViewHolder(view);
        return holder;
    }

    /**
     * Marks every current position from 0 to size-1 as selected; an empty list marks nothing.
     */
    public final void selectAll() {
        for (int i = 0, size = files.size(); i < size; i++) {
            selectedMap.put(i, true);
        }
        k();
    }

    /**
     * Only sets the flag: it neither clears the selection nor redraws rows, unlike
     * exitSelectionMode.
     */
    public final void setSelectionMode(boolean b) {
        this.selectionMode = b;
    }

    /**
     * Leaves selectionMode as it is.
     */
    public final void clearSelection() {
        selectedMap.clear();
        k();
    }

    @Override
    public int f() {
        return files.size();
    }

    public final void exitSelectionMode() {
        selectedMap.clear();
        selectionMode = false;
        k();
    }

    public interface VideoItemListener {
        void onFileClicked(File file);

        /**
         * z is the row's new state: true when it has just been selected.
         */
        void onSelectionChanged(File file, boolean z);

        void onCutRequested(Activity activity, File file);

        void onRenameRequested(File file);

        void onDeleteRequested(File file);
    }

    public static final class VideoViewHolder extends RecyclerView.d0 {

        public VideoViewHolder(View view) {
            super(view);
            h_2.e(view, "itemView");
        }
    }
}

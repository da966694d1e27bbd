/*
 * Shows each file of a photo list as a row with its name, a resolution label, the folder line, its
 * size and a Glide thumbnail, and tracks which rows are checked. Checked state lives in
 * selectedStates, keyed by position. Each bound row gets one Ref.BooleanRef, shared by its click
 * and long-click listeners so both toggle the same value. A long click always toggles; a plain
 * click toggles only while selectionMode is on and otherwise asks the ItemListener to open the
 * file. Every toggle is reported through onItemSelected, and selectionMode changes only through
 * setSelectionMode and resetSelection.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PhotoItemBinding;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.util.FileKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    /**
     * Theme color for checked rows, read from colorChooseGallery on first access and then cached.
     */
    private final Lazy checkedColor = LazyKt.lazy(new CheckedColorLambda());
    private final Activity context;
    /**
     * Holds the caller's list object without copying it, so later changes to that list show up
     * once a notify call rebinds the rows.
     */
    private final List<File> files;
    private final ItemListener itemListener;
    private final Lazy uncheckedColor = LazyKt.lazy(new UncheckedColorLambda());
    private boolean selectionMode;
    /**
     * A position absent from this map reads as unchecked; entries survive rebinds, so a recycled
     * row shows the state of the position it now holds.
     */
    private final SparseBooleanArray selectedStates = new SparseBooleanArray();

    public PhotoAdapter(Activity context, List<? extends File> listFile, ItemListener itemListener) {
        this.context = context;
        // The cast only changes the element type seen here; the same list object is kept.
        this.files = (List<File>) listFile;
        this.itemListener = itemListener;
    }

    /**
     * Public static wrapper so code outside this class can run the private click handler with one
     * row's state.
     */
    public static void performItemClick(
            PhotoAdapter adapter,
            Ref.BooleanRef selected,
            int position,
            PhotoItemBinding binding,
            File file,
            View view
    ) {
        handleItemClick(adapter, selected, position, binding, file, view);
    }

    /**
     * Public static wrapper so code outside this class can run the private long-click handler with
     * one row's state.
     */
    public static boolean performItemLongClick(
            Ref.BooleanRef selected,
            PhotoAdapter adapter,
            int position,
            PhotoItemBinding binding,
            File file,
            View view
    ) {
        return handleItemLongClick(selected, adapter, position, binding, file, view);
    }

    private static final void handleItemClick(
            PhotoAdapter adapter,
            Ref.BooleanRef selected,
            int position,
            PhotoItemBinding binding,
            File file,
            View view
    ) {
        if (adapter.selectionMode) {
            // Flips the shared flag, e.g. false becomes true, and stores it under the position so
            // a later rebind shows the same state.
            selected.element = selected.element ^ true;
            adapter.selectedStates.put(position, selected.element);
            int visibility;
            if (selected.element) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }

            // GONE rather than INVISIBLE, so an unchecked row's overlay takes no layout space.
            binding.checkedLayout.setVisibility(visibility);
            adapter.itemListener.onItemSelected(file, selected.element);
        } else {
            adapter.itemListener.onItemOpen(file);
        }

    }

    /**
     * Toggles exactly like a click in selection mode, but runs whatever selectionMode is, so a
     * long click can check a first row while plain clicks still open files.
     */
    private static final boolean handleItemLongClick(
            Ref.BooleanRef selected,
            PhotoAdapter adapter,
            int position,
            PhotoItemBinding binding,
            File file,
            View view
    ) {
        selected.element = selected.element ^ true;
        adapter.selectedStates.put(position, selected.element);
        int visibility;
        if (selected.element) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        binding.checkedLayout.setVisibility(visibility);
        adapter.itemListener.onItemSelected(file, selected.element);
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }

    private final String getResString(int resId) {
        return context.getString(resId);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Any failure while binding is printed and swallowed, leaving the row with whatever was
        // set before the failure.
        try {
            PhotoItemBinding binding = PhotoItemBinding.bind(holder.itemView);
            File file = files.get(position);
            binding.nameText.setText(file.getName());
            // decodeFile returns null for a file it cannot decode; its size then reads as 0x0 and
            // the rest of the row is still bound to this file.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            int width = bitmap == null ? 0 : bitmap.getWidth();
            int height = bitmap == null ? 0 : bitmap.getHeight();
            TextView resolutionView = binding.resolutionText;
            // Built as height then width: a 1920-wide, 1080-high photo gives 1080x1920 and matches
            // QUALITY_1080P, while the same size in portrait gives 1920x1080 and falls to the
            // default.
            String resolution = height + "x" + width;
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
                    quality = height + "x" + width;
                    break;
            }
            resolutionView.setText(String.valueOf(quality));
            // No QUALITY_ label contains a lowercase x and the check is case-sensitive, so only
            // default text is split and swapped: 1920x1080 becomes 1080x1920, and an undecodable
            // file's 0x0 stays 0x0.
            String shownText = binding.resolutionText.getText().toString();
            // Unmatched sizes are shown as width x height
            if (StringsKt.contains(shownText, "x", false)) {
                List<String> list = StringsKt.split(binding.resolutionText.getText().toString(), new String[]{"x"}, false, 0);
                binding.resolutionText.setText(list.get(1) + "x" + list.get(0));
            }
            // Prepends the resource title and a colon to whichever label was chosen above.
            binding.resolutionText.setText(getResString(R.string.activity_setting_videoResolution_title)
                    + ": " + binding.resolutionText.getText());
            // A photo has no duration: its row shows the folder in that line.
            binding.durationText.setText("DCIM/Photo Snapshots");
            binding.sizeText.setText(getResString(R.string.Size) + ": " + FileKt.formatFileSize(file));
            RequestManager requestManager = Glide.with(context);
            Uri uri = Uri.fromFile(file);
            // thumbnail(0.5F) also requests a half-size version that can show before the full
            // image; ic_video_view fills the view while loading and when loading fails.
            requestManager.load(uri).thumbnail(0.5F)
                    .error(R.drawable.ic_video_view)
                    .placeholder(R.drawable.ic_video_view).into(binding.thumbnailImage);
            Ref.BooleanRef selected = new Ref.BooleanRef();
            // A fresh flag is seeded from selectedStates on each bind, and both listeners are
            // replaced, so they always carry this position's flag and index.
            boolean checked = selected.element = selectedStates.get(position, false);
            binding.checkedLayout.setVisibility(!checked ? View.GONE : View.VISIBLE);
            binding.group.setOnClickListener(new PhotoItemClickListener(this, selected, position, binding, file));
            binding.group.setOnLongClickListener(new PhotoItemLongClickListener(selected, this, position, binding, file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_image, parent, false);
        return new PhotoViewHolder(view);
    }

    /**
     * Checks every current position and rebinds, but leaves selectionMode alone, so plain clicks
     * keep opening files until setSelectionMode(true) is called.
     */
    public final void selectAll() {
        int size = files.size();
        for (int i = 0; i < size; i++) {
            selectedStates.put(i, true);
        }
        notifyDataSetChanged();
    }

    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Unchecks all rows and rebinds, but keeps selectionMode as it is, unlike resetSelection.
     */
    public final void clearSelection() {
        selectedStates.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Unchecks all rows and turns selectionMode off, so the next plain click opens a file again;
     * the notify call also rebinds to the list's current contents.
     */
    public final void resetSelection() {
        selectedStates.clear();
        selectionMode = false;
        notifyDataSetChanged();
    }

    /**
     * Resolves the attribute against the activity theme; with resolveRefs true a reference is
     * followed to its final value, which data then holds.
     */
    private final class CheckedColorLambda extends Lambda<Integer> implements Function0<Integer> {
        CheckedColorLambda() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorChooseGallery, value, true);
            return value.data;
        }
    }

    private final class UncheckedColorLambda extends Lambda<Integer> implements Function0<Integer> {
        UncheckedColorLambda() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorUnChooseGallery, value, true);
            return value.data;
        }
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onItemSelected fires on every toggle with the new state, unchecking included.
     */
    public interface ItemListener {
        void onItemOpen(File file);

        void onItemSelected(File file, boolean selected);
    }
}

/*
 * Shows photo-size choices as radio rows in a RecyclerView, each labelled with the text of a
 * caller-supplied RadioButton. cameraId decides whether a row is compared with the back-camera or
 * front-camera size stored in AppSettings, and a matching row is drawn checked along with the row
 * last tapped. Tapping a row records its position, redraws all rows and then passes that
 * RadioButton to the PhotoSizeListener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.recorder.settings.AppSettings;
import app.ui.binding.RadioItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PhotoSizeAdapter extends RecyclerView.Adapter<PhotoSizeAdapter.PhotoSizeViewHolder> {
    private final Activity context;
    private final AppSettings pref;
    private final List<RadioButton> sizeButtons;
    /**
     * Only 0 selects the back-camera setting; every other value, such as 1, selects the
     * front-camera one.
     */
    private final int cameraId;
    /**
     * Starts at -1, which matches no position, so before any tap only the stored size marks a row
     * as checked.
     */
    private int selectedPosition;
    private final PhotoSizeListener itemListener;

    public PhotoSizeAdapter(Activity context, AppSettings pref,
                            List<? extends RadioButton> listSize, int cameraId, PhotoSizeListener itemListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(listSize, "listSize");
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        this.context = context;
        this.pref = pref;
        this.sizeButtons = (List<RadioButton>) listSize;
        this.cameraId = cameraId;
        this.itemListener = itemListener;
        this.selectedPosition = -1;
    }

    public static final class PhotoSizeViewHolder extends RecyclerView.ViewHolder {
        public PhotoSizeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public interface PhotoSizeListener {
        void onSelected(RadioButton size_video);
    }

    private static final void onItemClicked(PhotoSizeAdapter adapter, int position, RadioButton size_video, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(size_video, "$size_video");
        // The position must be set before notifyDataSetChanged so the rebinding that follows draws
        // the new row checked and the old one cleared; the listener is called last.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.itemListener.onSelected(size_video);
    }

    @Override
    public PhotoSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = LayoutInflater.from(context).inflate(R.layout.item_size_video, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.\u2026ize_video, parent, false)");
        return new PhotoSizeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sizeButtons.size();
    }

    @Override
    public void onBindViewHolder(PhotoSizeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final RadioItemBinding binding = RadioItemBinding.bind(holder.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(holder.itemView)");

        final RadioButton size_video = sizeButtons.get(position);
        binding.radioButton.setText(size_video.getText());
        binding.radioButton.setChecked(selectedPosition == position);
        final String label = size_video.getText().toString();
        // The setting is read again on every bind, so a change made by the listener shows up on
        // the next redraw; with cameraId 0 this is sizePhotoBack, with 1 sizePhotoFront.
        String sizeSetting = cameraId == 0 ? pref.getSizePhotoBack().get() : pref.getSizePhotoFront().get();
        Intrinsics.checkNotNullExpressionValue(sizeSetting, "if(camID==0){pref.sizePh\u2026ref.sizePhotoFront.get()}");
        // compareTo is 0 only for identical strings, so the row text must equal the stored size
        // exactly, case and spacing included.
        if (label.compareTo(sizeSetting) == 0) {
            binding.radioButton.setChecked(true);
        }

        // Captures this bind's position and button; each tap rebinds every row, so the captured
        // values stay current.
        binding.radioButton.setOnClickListener(view -> onItemClicked(this, position, size_video, view));
    }
}

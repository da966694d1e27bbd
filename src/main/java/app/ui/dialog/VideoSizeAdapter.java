/*
 * Shows video-size choices as radio rows in a RecyclerView, each labelled with the text of a
 * caller-supplied RadioButton. A row is drawn checked when it was last tapped or when either its
 * text or its tag equals the stored video size in AppSettings. Tapping a row records its position,
 * redraws every row and then hands that RadioButton to the VideoSizeListener.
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

public final class VideoSizeAdapter extends RecyclerView.Adapter<VideoSizeAdapter.VideoSizeViewHolder> {
    private final Activity context;
    private final AppSettings pref;
    /**
     * Each button supplies the row label through its text and a second matching key through its
     * tag.
     */
    private final List<RadioButton> sizeButtons;
    /**
     * Starts at -1, which matches no position, so before any tap only the stored size marks a row.
     */
    private int selectedPosition;
    private final VideoSizeListener itemListener;

    public VideoSizeAdapter(Activity context, AppSettings pref,
                            List<? extends RadioButton> listSize, VideoSizeListener itemListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(listSize, "listSize");
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        this.context = context;
        this.pref = pref;
        this.sizeButtons = (List<RadioButton>) listSize;
        this.itemListener = itemListener;
        this.selectedPosition = -1;
    }

    public static final class VideoSizeViewHolder extends RecyclerView.ViewHolder {
        public VideoSizeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public interface VideoSizeListener {
        void onSelected(RadioButton size_video);
    }

    private static final void onItemClicked(VideoSizeAdapter adapter, int position, RadioButton size_video, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(size_video, "$size_video");
        // Storing the position before notifyDataSetChanged lets the rebinding draw the new row
        // checked and clear the old one; the listener is told last.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.itemListener.onSelected(size_video);
    }

    @Override
    public VideoSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = LayoutInflater.from(context).inflate(R.layout.item_size_video, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.\u2026ize_video, parent, false)");
        return new VideoSizeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sizeButtons.size();
    }

    @Override
    public void onBindViewHolder(VideoSizeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final RadioItemBinding binding = RadioItemBinding.bind(holder.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(holder.itemView)");

        final RadioButton size_video = sizeButtons.get(position);
        binding.radioButton.setText(size_video.getText());
        binding.radioButton.setChecked(selectedPosition == position);
        String label = size_video.getText().toString();
        String sizeVideo = pref.getSizeVideo().get();
        Intrinsics.checkNotNullExpressionValue(sizeVideo, "pref.sizeVideo.get()");
        // The text is tried first as an exact, case-sensitive match; only when it differs does the
        // tag get a chance.
        if (label.compareTo(sizeVideo) == 0) {
            binding.radioButton.setChecked(true);
        } else {
            // Reached only when the text does not match, and then the tag must be non-null or
            // binding throws.
            String tag = size_video.getTag().toString();
            String sizeVideoAgain = pref.getSizeVideo().get();
            Intrinsics.checkNotNullExpressionValue(sizeVideoAgain, "pref.sizeVideo.get()");
            // If a row reads "Large" but is tagged "L", a stored value of "L" still checks it
            // through this comparison.
            if (tag.compareTo(sizeVideoAgain) == 0) {
                binding.radioButton.setChecked(true);
            }
        }

        // Captures this bind's position and button; every tap rebinds all rows, so the captured
        // values stay current.
        binding.radioButton.setOnClickListener(view -> onItemClicked(this, position, size_video, view));
    }
}

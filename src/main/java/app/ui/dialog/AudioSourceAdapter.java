/*
 * Shows audio-source choices as radio rows in a RecyclerView, each row labelled with the text of a
 * caller-supplied RadioButton. A row is drawn checked when it is the row last tapped in this
 * adapter or when its text equals the stored audio source in AppSettings. Tapping a row records
 * its position, redraws every row and then hands that RadioButton to the AudioListener, which
 * decides what the choice means.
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

public final class AudioSourceAdapter extends RecyclerView.Adapter<AudioSourceAdapter.AudioViewHolder> {
    private final Activity context;
    private final AppSettings pref;
    /**
     * Gives both the row count and each row's label; these buttons are never shown themselves,
     * only their text is copied onto the inflated rows.
     */
    private final List<RadioButton> audioButtons;
    /**
     * Starts at -1, which no position can match, so until a tap only the stored setting decides
     * which row is checked.
     */
    private int selectedPosition;
    private final AudioListener itemListener;

    public AudioSourceAdapter(Activity context, AppSettings pref,
                              List<? extends RadioButton> listAudio, AudioListener itemListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(listAudio, "listAudio");
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        this.context = context;
        this.pref = pref;
        this.audioButtons = (List<RadioButton>) listAudio;
        this.itemListener = itemListener;
        this.selectedPosition = -1;
    }

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public AudioViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public interface AudioListener {
        void onSelected(RadioButton audio);
    }

    private static final void onItemClicked(AudioSourceAdapter adapter, int position, RadioButton audio, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(audio, "$Audio");
        // The position is stored before the redraw so that onBindViewHolder sees the new
        // selection; notifyDataSetChanged rebinds every row, clearing the check on the previously
        // tapped one, and only then is the listener told.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.itemListener.onSelected(audio);
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = LayoutInflater.from(context).inflate(R.layout.item_size_video, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.\u2026ize_video, parent, false)");
        return new AudioViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return audioButtons.size();
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final RadioItemBinding binding = RadioItemBinding.bind(holder.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(holder.itemView)");

        final RadioButton audio = audioButtons.get(position);
        binding.radioButton.setText(audio.getText());
        binding.radioButton.setChecked(selectedPosition == position);
        final String label = audio.getText().toString();
        final String audioSource = pref.getAudioSource().get();
        Intrinsics.checkNotNullExpressionValue(audioSource, "pref.audioSource.get()");
        // compareTo returns 0 only for identical strings, case included, so a row reading "A" is
        // checked for a stored "A" but not for "a".
        if (label.compareTo(audioSource) == 0) {
            binding.radioButton.setChecked(true);
        }

        // The lambda captures this bind's position and button, and every tap rebinds all rows, so
        // the captured values are renewed each time.
        binding.radioButton.setOnClickListener(v -> onItemClicked(this, position, audio, v));
    }
}

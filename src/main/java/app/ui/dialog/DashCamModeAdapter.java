/*
 * Shows a list of RadioButtons as RecyclerView rows, copying each source button's label into an
 * inflated item_size_video row. A row's checked state comes from the dash cam mode stored in
 * AppSettings, read again at every bind. A tap records the position, asks for a full rebind, and
 * passes the tapped source button to the listener.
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

import java.util.List;

/**
 * Radio list of sizes. Each button's label text doubles as the number compared against the dash
 * cam mode setting.
 */
public final class DashCamModeAdapter extends RecyclerView.Adapter<DashCamModeAdapter.SizeViewHolder> {
    private final Activity activity;
    private final AppSettings pref;
    private final List<RadioButton> sizes;
    private final OnSizeSelectedListener listener;
    private int selectedPosition;

    public DashCamModeAdapter(Activity context, AppSettings pref, List<? extends RadioButton> listSize, OnSizeSelectedListener itemListener) {
        this.activity = context;
        this.pref = pref;
        // The cast is unchecked. The adapter only reads the list, as the row source and for the
        // item count.
        this.sizes = (List<RadioButton>)listSize;
        this.listener = itemListener;
        // -1 means no row has been picked in this adapter yet.
        this.selectedPosition = -1;
    }

    public interface OnSizeSelectedListener {
        void onSizeSelected(RadioButton size);
    }

    private static final void onItemClicked(DashCamModeAdapter adapter, int position, RadioButton size, View it) {
        // The position is captured at bind time. The listener receives the source RadioButton from
        // the list, not the row's own button.
        adapter.selectedPosition = position;
        // Every row is rebound and recomputes its check from the stored mode. The rebind is
        // requested here and carried out on a later layout pass.
        adapter.notifyDataSetChanged();
        adapter.listener.onSizeSelected(size);
    }

    @Override
    public DashCamModeAdapter.SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_size_video, parent, false);
        return new SizeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.sizes.size();
    }

    @Override
    public void onBindViewHolder(DashCamModeAdapter.SizeViewHolder holder, int position) {
        RadioItemBinding binding = RadioItemBinding.bind(holder.itemView);
        // Only the text of the source button is copied. The source RadioButton itself is never
        // placed on screen by this adapter.
        RadioButton size = this.sizes.get(position);
        binding.radioButton.setText(size.getText());
        binding.radioButton.setChecked(this.selectedPosition == position);
        // Every label must parse as an integer, or binding throws NumberFormatException.
        int value = Integer.parseInt(size.getText().toString());
        Integer mode = this.pref.getDashCamMode().get();
        // This replaces the check set from selectedPosition. A row shows as checked only when its
        // number equals the stored mode, and none does while the mode is null.
        binding.radioButton.setChecked(mode != null && value == mode.intValue());
        // A new listener replaces the previous one on each bind, so a recycled row always reports
        // its current position and source button.
        binding.radioButton.setOnClickListener((view) -> onItemClicked(this, position, size, view));
    }

    public static final class SizeViewHolder extends RecyclerView.ViewHolder {
        public SizeViewHolder(View itemView) {
            super(itemView);
        }
    }
}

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

import h.a0.c.h_2;

import java.util.List;

public final class RepeatCountAdapter extends RecyclerView.Adapter<RepeatCountAdapter.RepeatViewHolder> {
    private final Activity context;
    private final AppSettings pref;
    private final List<RadioButton> sizeButtons;
    private int selectedPosition;
    private final RepeatListener itemListener;

    public RepeatCountAdapter(Activity context, AppSettings pref,
                              List<? extends RadioButton> listSize, RepeatListener itemListener) {
        h_2.e(context, "context");
        h_2.e(pref, "pref");
        h_2.e(listSize, "listSize");
        h_2.e(itemListener, "itemListener");
        this.context = context;
        this.pref = pref;
        this.sizeButtons = (List<RadioButton>) listSize;
        this.itemListener = itemListener;
        this.selectedPosition = -1;
    }

    public static final class RepeatViewHolder extends RecyclerView.ViewHolder {
        public RepeatViewHolder(View itemView) {
            super(itemView);
            h_2.e(itemView, "itemView");
        }
    }

    public interface RepeatListener {
        void onSelected(RadioButton temp);
    }

    private static final void onItemClicked(RepeatCountAdapter this$0, int i, RadioButton temp, View it) {
        h_2.e(this$0, "this$0");
        h_2.e(temp, "$temp");
        this$0.selectedPosition = i;
        this$0.notifyDataSetChanged();
        this$0.itemListener.onSelected(temp);
    }

    private String resolveString(int id) {
        final String string = context.getString(id);
        h_2.d(string, "context.getString(i)");
        return string;
    }

    @Override
    public RepeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        h_2.e(parent, "parent");
        final View view = LayoutInflater.from(context).inflate(R.layout.item_size_video, parent, false);
        h_2.d(view, "from(context).inflate(R.\u2026ize_video, parent, false)");
        return new RepeatViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sizeButtons.size();
    }

    @Override
    public void onBindViewHolder(RepeatViewHolder holder, int i) {
        h_2.e(holder, "holder");
        final RadioItemBinding binding = RadioItemBinding.bind(holder.itemView);
        h_2.d(binding, "bind(holder.itemView)");

        final RadioButton temp = sizeButtons.get(i);
        binding.radioButton.setTag(temp.getTag());
        final int count = Integer.parseInt(temp.getTag().toString());
        String str;
        if (count == 0) {
            str = resolveString(R.string.activity_setting_repeatRecording_title_nolimit);
        } else {
            str = resolveString(R.string.activity_setting_repeatRecording_title_repeat) + " " + count + " " + resolveString(R.string.activity_setting_repeatRecording_title_times);
        }
        binding.radioButton.setText(str);

        binding.radioButton.setChecked(selectedPosition == i);

        final Integer repeatRec = pref.getRepeatRecording().get();
        binding.radioButton.setChecked(repeatRec != null && count == repeatRec);

        binding.radioButton.setOnClickListener(view -> onItemClicked(this, i, temp, view));
    }
}

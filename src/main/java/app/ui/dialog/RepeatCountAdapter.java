/*
 * Shows repeat-recording choices as radio rows in a RecyclerView, one per caller-supplied
 * RadioButton whose tag holds a repeat count as text. Each row's label is built from string
 * resources and that count, and a row is checked when its count equals the stored repeat setting.
 * Tapping a row records its position, redraws all rows and passes the source button to the
 * RepeatListener.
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

public final class RepeatCountAdapter extends RecyclerView.Adapter<RepeatCountAdapter.RepeatViewHolder> {
    private final Activity context;
    private final AppSettings pref;
    /**
     * Only each button's tag is used; its text is never read, because the label is rebuilt from
     * resources.
     */
    private final List<RadioButton> countButtons;
    /**
     * Starts at -1, which no position can equal.
     */
    private int selectedPosition;
    private final RepeatListener itemListener;

    public RepeatCountAdapter(Activity context, AppSettings pref,
                              List<? extends RadioButton> listSize, RepeatListener itemListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(listSize, "listSize");
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        this.context = context;
        this.pref = pref;
        this.countButtons = (List<RadioButton>) listSize;
        this.itemListener = itemListener;
        this.selectedPosition = -1;
    }

    public static final class RepeatViewHolder extends RecyclerView.ViewHolder {
        public RepeatViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public interface RepeatListener {
        void onSelected(RadioButton countButton);
    }

    private static final void onItemClicked(RepeatCountAdapter adapter, int position, RadioButton countButton, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(countButton, "$temp");
        adapter.selectedPosition = position;
        // Rebinding every row after storing the position lets each row re-evaluate its checked
        // state; the listener is called only after that.
        adapter.notifyDataSetChanged();
        adapter.itemListener.onSelected(countButton);
    }

    /**
     * Looks up a string resource through the activity so labels follow its current locale.
     */
    private String resolveString(int id) {
        final String string = context.getString(id);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(i)");
        return string;
    }

    @Override
    public RepeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = LayoutInflater.from(context).inflate(R.layout.item_size_video, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.\u2026ize_video, parent, false)");
        return new RepeatViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return countButtons.size();
    }

    @Override
    public void onBindViewHolder(RepeatViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final RadioItemBinding binding = RadioItemBinding.bind(holder.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(holder.itemView)");

        final RadioButton countButton = countButtons.get(position);
        // The shown button carries the same tag as its source button.
        binding.radioButton.setTag(countButton.getTag());
        // The tag must be non-null and a whole number written as text, or binding this row throws.
        final int count = Integer.parseInt(countButton.getTag().toString());
        String label;
        // A count of 0 means no limit and gets its own label instead of a number.
        if (count == 0) {
            label = resolveString(R.string.activity_setting_repeatRecording_title_nolimit);
        } else {
            // For a count of 3 the label is the repeat text, a space, 3, a space, then the times
            // text.
            label = resolveString(R.string.activity_setting_repeatRecording_title_repeat) + " " + count + " " + resolveString(R.string.activity_setting_repeatRecording_title_times);
        }
        binding.radioButton.setText(label);

        binding.radioButton.setChecked(selectedPosition == position);

        final Integer repeatRec = pref.getRepeatRecording().get();
        // This call sets the final checked state: true only when the stored count equals this
        // row's count, and false when the stored value is null.
        binding.radioButton.setChecked(repeatRec != null && count == repeatRec);

        // Captures this bind's position and source button; the full rebind on each tap renews
        // them.
        binding.radioButton.setOnClickListener(view -> onItemClicked(this, position, countButton, view));
    }
}

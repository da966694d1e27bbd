/*
 * Shows each file name pattern as a radio row that previews the current time in that pattern. A
 * row is checked when it is the last one clicked or when its pattern equals the saved setting. A
 * click records the position, refreshes every row and passes the row's source RadioButton to the
 * listener supplied by the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.ui.binding.RadioItemBinding;
import app.recorder.settings.AppSettings;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public final class FormatAdapter extends RecyclerView.Adapter<FormatAdapter.FormatViewHolder> {
   private final Activity context;
   private final List<RadioButton> formats;
   private final AppSettings pref;
   /**
    * Index of the last clicked row; -1 means no row has been clicked yet.
    */
   private int selectedPosition;
   private final OnFormatSelectedListener itemListener;

   public FormatAdapter(Activity context, List<? extends RadioButton> list, AppSettings pref, OnFormatSelectedListener itemListener) {
      super();
      this.context = context;
      this.formats = (List<RadioButton>)list;
      this.pref = pref;
      this.itemListener = itemListener;
      this.selectedPosition = -1;
   }

   private static final void selectFormat(FormatAdapter adapter, int position, RadioButton format, View view) {
      adapter.selectedPosition = position;
      // Rebinding every row clears the check from the previously clicked row.
      adapter.notifyDataSetChanged();
      adapter.itemListener.onFormatSelected(format);
   }

   @Override
   public int getItemCount() {
      return this.formats.size();
   }

   @Override
   public FormatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_size_video, parent, false);
      return new FormatViewHolder(view);
   }

   @Override
   public void onBindViewHolder(FormatViewHolder holder, int position) {
      RadioItemBinding binding = RadioItemBinding.bind(holder.itemView);
      RadioButton format = this.formats.get(position);
      // Preview the pattern with the current date and time
      String preview = LocalDateTime.now().format(DateTimeFormatter.ofPattern(format.getText().toString()));
      binding.radioButton.setText(preview.toString());
      binding.radioButton.setChecked(this.selectedPosition == position);
      String pattern = format.getText().toString();
      String current = this.pref.getFileNameFormat().get();
      // The saved pattern stays checked in addition to any clicked row.
      if(pattern.compareTo(current) == 0) {
         binding.radioButton.setChecked(true);
      }

      // The lambda captures this bind's position and pattern, so a recycled view gets a fresh
      // listener on every bind.
      binding.radioButton.setOnClickListener(view -> selectFormat(this, position, format, view));
   }

   public static final class FormatViewHolder extends RecyclerView.ViewHolder {
      public FormatViewHolder(View itemView) {
         super(itemView);
      }
   }

   public interface OnFormatSelectedListener {
      void onFormatSelected(RadioButton rdo);
   }
}

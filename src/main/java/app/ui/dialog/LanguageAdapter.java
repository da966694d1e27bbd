/*
 * Lists language names as radio rows. A row is checked when it is the last one clicked or when its
 * name equals the saved language. A click records the position, rebinds all rows and sends the
 * clicked row's displayed text, which is the language name itself, to the listener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.ui.binding.RadioItemBinding;
import app.recorder.settings.AppSettings;

import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
   private final Activity context;
   private final List<String> languages;
   private final OnLanguageSelectedListener itemListener;
   private final AppSettings pref;
   /**
    * Stays -1 until a row is clicked.
    */
   private int selectedPosition;

   public LanguageAdapter(Activity context, AppSettings pref, List<String> list, OnLanguageSelectedListener itemListener) {
      super();
      this.context = context;
      this.pref = pref;
      this.languages = list;
      this.itemListener = itemListener;
      this.selectedPosition = -1;
   }

   private static final void selectLanguage(LanguageAdapter adapter, int position, RadioItemBinding binding, View view) {
      adapter.selectedPosition = position;
      adapter.notifyDataSetChanged();
      // The bound button's text was set from the list entry, so this equals
      // languages.get(position).
      adapter.itemListener.onLanguageSelected(binding.radioButton.getText().toString());
   }

   @Override
   public int getItemCount() {
      return this.languages.size();
   }

   @Override
   public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_size_video, parent, false);
      return new LanguageViewHolder(view);
   }

   @Override
   public void onBindViewHolder(LanguageViewHolder holder, int position) {
      RadioItemBinding binding = RadioItemBinding.bind(holder.itemView);
      String language = this.languages.get(position);
      binding.radioButton.setText(language);
      binding.radioButton.setChecked(this.selectedPosition == position);
      String current = this.pref.getLanguage().get();
      // An exact, case-sensitive match with the saved name checks the row.
      if(language.compareTo(current) == 0) {
         binding.radioButton.setChecked(true);
      }

      // The lambda captures this bind's binding, so it reads the text shown in this row.
      binding.radioButton.setOnClickListener(view -> selectLanguage(this, position, binding, view));
   }

   public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
      public LanguageViewHolder(View itemView) {
         super(itemView);
      }
   }

   public interface OnLanguageSelectedListener {
      void onLanguageSelected(String language);
   }
}

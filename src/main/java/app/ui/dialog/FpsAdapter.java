/*
 * Lists frame rates as radio rows labelled like "30 fps". A row is checked when it was the last
 * one clicked or when it matches the saved frame rate. Clicking records the position, rebinds all
 * rows and reports the integer rate to the listener.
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

public final class FpsAdapter extends RecyclerView.Adapter<FpsAdapter.FpsViewHolder> {
   private final Activity context;
   private final List<Integer> fpsList;
   private final OnFpsSelectedListener itemListener;
   private final AppSettings pref;
   /**
    * Stays -1 until a row is clicked.
    */
   private int selectedPosition;

   public FpsAdapter(Activity context, AppSettings pref, List<Integer> list, OnFpsSelectedListener itemListener) {
      super();
      this.context = context;
      this.pref = pref;
      this.fpsList = list;
      this.itemListener = itemListener;
      this.selectedPosition = -1;
   }

   private static final void selectFps(FpsAdapter adapter, int position, int fps, View view) {
      adapter.selectedPosition = position;
      // Rebinding every row moves the clicked check to the new position.
      adapter.notifyDataSetChanged();
      adapter.itemListener.onFpsSelected(fps);
   }

   @Override
   public int getItemCount() {
      return this.fpsList.size();
   }

   @Override
   public FpsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_size_video, parent, false);
      return new FpsViewHolder(view);
   }

   @Override
   public void onBindViewHolder(FpsViewHolder holder, int position) {
      RadioItemBinding binding = RadioItemBinding.bind(holder.itemView);
      int fps = this.fpsList.get(position).intValue();
      binding.radioButton.setText(fps + " fps");
      binding.radioButton.setChecked(this.selectedPosition == position);
      Integer current = this.pref.getFpsVideo().get();
      // The null check lets rows bind when no frame rate has been saved; then only the clicked row
      // is checked.
      if(current != null && fps == current.intValue()) {
         binding.radioButton.setChecked(true);
      }

      // The lambda captures this row's unboxed rate and position for the callback.
      binding.radioButton.setOnClickListener(view -> selectFps(this, position, fps, view));
   }

   public static final class FpsViewHolder extends RecyclerView.ViewHolder {
      public FpsViewHolder(View itemView) {
         super(itemView);
      }
   }

   public interface OnFpsSelectedListener {
      void onFpsSelected(int fps);
   }
}

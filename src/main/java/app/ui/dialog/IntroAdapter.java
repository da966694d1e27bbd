/*
 * Turns a list of IntroSlide values into pages built from layout_image_item, each showing a title,
 * a description and an icon. onCreateViewHolder inflates a page, and the holder looks up its three
 * views once. onBindViewHolder then passes the slide at that position to the holder's bind.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;

import java.util.List;

public final class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.IntroViewHolder> {
   private final List<IntroSlide> introSlides;

   public IntroAdapter(List<IntroSlide> introSlides) {
      super();
      this.introSlides = introSlides;
   }

   @Override
   public int getItemCount() {
      return this.introSlides.size();
   }

   @Override
   public void onBindViewHolder(IntroViewHolder holder, int position) {
      holder.bind(this.introSlides.get(position));
   }

   @Override
   public IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the item view to the parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_item, parent, false);
      return new IntroViewHolder(view);
   }

   public final class IntroViewHolder extends RecyclerView.ViewHolder {
      private final TextView titleView;
      private final TextView descriptionView;
      private final ImageView iconView;

      public IntroViewHolder(View view) {
         super(view);
         // Looked up once per holder, so binding a recycled page does no view search.
         this.titleView = view.findViewById(R.id.textTitle);
         this.descriptionView = view.findViewById(R.id.textDescription);
         this.iconView = view.findViewById(R.id.imageSlideIcon);
      }

      public final void bind(IntroSlide introSlide) {
         this.titleView.setText(introSlide.getTitle());
         this.descriptionView.setText(introSlide.getDescription());
         // getIcon holds a drawable resource id, which setImageResource loads.
         this.iconView.setImageResource(introSlide.getIcon());
      }
   }
}

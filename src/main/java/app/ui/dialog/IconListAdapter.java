package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.recorder.settings.AppSettings;
import app.ui.binding.IconItemBinding;

import h.a0.c.h_2;

import java.util.List;

public final class IconListAdapter extends RecyclerView.Adapter<IconListAdapter.IconViewHolder> {
    private final Activity context;
    private final List<String> names;
    private final List<Integer> images;
    private final IconListener itemListener;

    public IconListAdapter(Activity context, AppSettings pref,
                           List<String> listName, List<Integer> listImage, IconListener itemListener) {
        h_2.e(context, "context");
        h_2.e(pref, "pref");
        h_2.e(listName, "listName");
        h_2.e(listImage, "listImage");
        h_2.e(itemListener, "itemListener");
        this.context = context;
        this.names = listName;
        this.images = listImage;
        this.itemListener = itemListener;
    }

    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        public IconViewHolder(View itemView) {
            super(itemView);
            h_2.e(itemView, "itemView");
        }
    }

    public interface IconListener {
        void onItemSelected(String str, int i);
    }

    private static final void onItemClicked(IconListAdapter this$0, String str, int image, View v) {
        h_2.e(this$0, "this$0");
        h_2.e(str, "$name");
        this$0.itemListener.onItemSelected(str, image);
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        h_2.e(parent, "parent");
        final View view = LayoutInflater.from(context).inflate(R.layout.item_icon, parent, false);
        h_2.d(view, "from(context).inflate(R.\u2026item_icon, parent, false)");
        return new IconViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int i) {
        h_2.e(holder, "holder");
        final IconItemBinding binding = IconItemBinding.bind(holder.itemView);
        h_2.d(binding, "bind(holder.itemView)");

        final String str = names.get(i);
        final int intValue = images.get(i);
        binding.iconName.setText(str);
        com.bumptech.glide.b.t(context)
                .t(intValue)
                .K0(0.5f)
                .g(R.drawable.ic_video_view)
                .Z(R.drawable.ic_video_view)
                .y0(binding.iconImage);

        binding.iconItem.setOnClickListener(v -> onItemClicked(this, str, intValue, v));
    }
}

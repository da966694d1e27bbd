package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Holds the two views of an icon item. The root must be a CardView. The constructor is private, so
 * bind is the only way to build one.
 */
public final class NotificationIconItemBinding implements androidx.viewbinding.ViewBinding {
    private final CardView rootView;
    public final ImageView iconImage;
    public final LinearLayout iconItem;

    private NotificationIconItemBinding(CardView cardView, ImageView imageView, LinearLayout linearLayout) {
        this.rootView = cardView;
        this.iconImage = imageView;
        this.iconItem = linearLayout;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * The variable i always holds the id being looked up at that moment. A failed lookup therefore
     * throws a NullPointerException naming the first missing id.
     */
    public static NotificationIconItemBinding bind(View view) {
        int i = R.id.icon_image;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.iconItem;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
            if (linearLayout != null) {
                return new NotificationIconItemBinding((CardView) view, imageView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

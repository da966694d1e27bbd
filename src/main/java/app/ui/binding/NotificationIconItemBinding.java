/*
 * Wraps an icon item view that is already inflated. Its image and inner LinearLayout are resolved
 * once, so callers reach them without repeated lookups. There is no inflate method; an instance
 * comes only from an existing view passed to bind.
 */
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

    private NotificationIconItemBinding(CardView rootView, ImageView iconImage, LinearLayout iconItem) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.iconItem = iconItem;
    }

    /**
     * Returns the view that was passed to bind, cast to CardView.
     */
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The variable id always holds the id being looked up at that moment. A failed lookup therefore
     * throws a NullPointerException naming the first missing id.
     */
    public static NotificationIconItemBinding bind(View view) {
        int id = R.id.icon_image;
        // icon_image is checked first. If it is absent, the iconItem lookup is skipped and the
        // exception names icon_image.
        ImageView iconImage = view.findViewById(id);
        if (iconImage != null) {
            id = R.id.iconItem;
            LinearLayout iconItem = view.findViewById(id);
            if (iconItem != null) {
                // The cast throws ClassCastException when the given view is not a CardView, even
                // if both children were found.
                return new NotificationIconItemBinding((CardView) view, iconImage, iconItem);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

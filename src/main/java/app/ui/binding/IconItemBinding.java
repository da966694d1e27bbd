/*
 * Wraps an already inflated icon item whose root is a CardView: bind finds the image, the inner
 * LinearLayout and the name text and exposes them, with the root, as final fields. No inflate
 * method exists, so the caller must create the view tree first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class IconItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout iconItem;

    @NonNull
    public final TextView iconName;

    private IconItemBinding(@NonNull CardView rootView, @NonNull ImageView iconImage,
            @NonNull LinearLayout iconItem, @NonNull TextView iconName) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.iconItem = iconItem;
        this.iconName = iconName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IconItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // The order is icon_image, iconItem, icon_name; if several are missing, the first in
            // this order is reported.
            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.iconItem;
            LinearLayout iconItem = rootView.findViewById(id);
            if (iconItem == null) {
                break missingId;
            }

            id = R.id.icon_name;
            TextView iconName = rootView.findViewById(id);
            if (iconName == null) {
                break missingId;
            }

            // Throws ClassCastException when the given root is not a CardView.
            return new IconItemBinding((CardView) rootView, iconImage, iconItem, iconName);
        }
        // Reports the id of the failed lookup by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

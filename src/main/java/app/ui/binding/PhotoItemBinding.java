/*
 * Binds a photo list item whose root is a CardView. bind finds an ImageView, a LinearLayout, two
 * RelativeLayouts and four TextViews by id and hands them to the private constructor, which fills
 * the public final fields. This class has no inflate method, so the view passed to bind must be
 * created outside it. The lookups run in a fixed order, and the first missing one ends the chain
 * with an exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class PhotoItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view given to bind, cast to CardView. getRoot returns this same object.
     */
    private final CardView rootView;
    public final RelativeLayout checkedLayout;
    public final TextView durationText;
    public final LinearLayout group;
    public final TextView nameText;
    public final TextView resolutionText;
    public final TextView sizeText;
    public final ImageView thumbnailImage;

    private PhotoItemBinding(CardView rootView, ImageView thumbnailImage, LinearLayout group, RelativeLayout relative, RelativeLayout checkedLayout, TextView durationText, TextView nameText, TextView resolutionText, TextView sizeText) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.group = group;
        this.checkedLayout = checkedLayout;
        this.durationText = durationText;
        this.nameText = nameText;
        this.resolutionText = resolutionText;
        this.sizeText = sizeText;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * All eight views are required, including relative, which is looked up but not stored. The
     * first absent id, held in id, is named in the NullPointerException.
     */
    public static PhotoItemBinding bind(View view) {
        // Lookups start with imageThumbPhoto, and each later one runs only if every lookup before
        // it succeeded.
        int id = R.id.imageThumbPhoto;
        ImageView thumbnailImage = view.findViewById(id);
        if (thumbnailImage != null) {
            id = R.id.linearGroup;
            LinearLayout group = view.findViewById(id);
            if (group != null) {
                id = R.id.relative;
                RelativeLayout relative = view.findViewById(id);
                if (relative != null) {
                    id = R.id.relativeChecked;
                    RelativeLayout checkedLayout = view.findViewById(id);
                    if (checkedLayout != null) {
                        id = R.id.textDuration;
                        TextView durationText = view.findViewById(id);
                        if (durationText != null) {
                            id = R.id.textName;
                            TextView nameText = view.findViewById(id);
                            if (nameText != null) {
                                id = R.id.textResolution;
                                TextView resolutionText = view.findViewById(id);
                                if (resolutionText != null) {
                                    id = R.id.textSize;
                                    TextView sizeText = view.findViewById(id);
                                    if (sizeText != null) {
                                        // The CardView cast throws ClassCastException if the item
                                        // root is another type.
                                        return new PhotoItemBinding((CardView) view, thumbnailImage, group, relative, checkedLayout, durationText, nameText, resolutionText, sizeText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if textName is missing, the five lookups before it succeed, id is R.id.textName
        // at the failed check, and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

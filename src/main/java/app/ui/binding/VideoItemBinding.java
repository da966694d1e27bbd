/*
 * Binds a video list item with a CardView root. bind resolves nine views by id: an
 * AppCompatImageView, an ImageView, a LinearLayout, two RelativeLayouts and four TextViews. The
 * constructor then fills the public final fields. There is no inflate method, so the row view is
 * created outside this class and passed in. Lookups are nested in a fixed order, starting with
 * imageMore, and the first null result ends the chain with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.backgroundvideorecorder.videosnapshorts.R;

public final class VideoItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same object passed to bind, which getRoot returns.
     */
    private final CardView rootView;
    public final RelativeLayout checkedLayout;
    public final TextView durationText;
    public final LinearLayout group;
    public final AppCompatImageView moreImage;
    public final TextView nameText;
    public final TextView resolutionText;
    public final TextView sizeText;
    public final ImageView thumbnailImage;

    private VideoItemBinding(CardView rootView, AppCompatImageView moreImage, ImageView thumbnailImage, LinearLayout group, RelativeLayout relative, RelativeLayout checkedLayout, TextView durationText, TextView nameText, TextView resolutionText, TextView sizeText) {
        this.rootView = rootView;
        this.moreImage = moreImage;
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
     * imageMore must be an AppCompatImageView in the layout or the cast throws. Any view not found
     * stops the chain, and id, holding the id just searched, is named in the NullPointerException.
     */
    public static VideoItemBinding bind(View view) {
        int id = R.id.imageMore;
        AppCompatImageView moreImage = view.findViewById(id);
        if (moreImage != null) {
            id = R.id.imageThumbVideo;
            ImageView thumbnailImage = view.findViewById(id);
            if (thumbnailImage != null) {
                // linearGroup, relative, relativeChecked and the text ids also appear in
                // PhotoItemBinding. Each lookup searches only within this view, so the two layouts
                // do not collide.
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
                                            // Reached only after all nine views are found. The
                                            // CardView cast is the last check and throws
                                            // ClassCastException for another root type.
                                            return new VideoItemBinding((CardView) view, moreImage, thumbnailImage, group, relative, checkedLayout, durationText, nameText, resolutionText, sizeText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if imageThumbVideo is missing, imageMore is found, id becomes
        // R.id.imageThumbVideo, and the message is built from getResourceName of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

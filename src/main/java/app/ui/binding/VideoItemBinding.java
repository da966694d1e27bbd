package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Views of a video list item with a CardView root. It shares linearGroup, relative,
 * relativeChecked and the four text ids with the photo item. It differs in imageThumbVideo and the
 * extra imageMore.
 */
public final class VideoItemBinding implements androidx.viewbinding.ViewBinding {
    private final CardView rootView;
    public final RelativeLayout checkedLayout;
    public final TextView durationText;
    public final LinearLayout group;
    public final AppCompatImageView moreImage;
    public final TextView nameText;
    public final TextView resolutionText;
    public final TextView sizeText;
    public final ImageView thumbnailImage;

    /**
     * Ten parameters, several of the same type. The compiler cannot catch a swap between the two
     * RelativeLayouts or among the four TextViews, so order must match bind.
     */
    private VideoItemBinding(CardView cardView, AppCompatImageView appCompatImageView, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = cardView;
        this.moreImage = appCompatImageView;
        this.thumbnailImage = imageView;
        this.group = linearLayout;
        this.checkedLayout = relativeLayout2;
        this.durationText = textView;
        this.nameText = textView2;
        this.resolutionText = textView3;
        this.sizeText = textView4;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * imageMore must be an AppCompatImageView in the layout or the cast throws. Any view not found
     * stops the chain, and i, holding the id just searched, is named in the NullPointerException.
     */
    public static VideoItemBinding bind(View view) {
        int i = R.id.imageMore;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
        if (appCompatImageView != null) {
            i = R.id.imageThumbVideo;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.linearGroup;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                if (linearLayout != null) {
                    i = R.id.relative;
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                    if (relativeLayout != null) {
                        i = R.id.relativeChecked;
                        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i);
                        if (relativeLayout2 != null) {
                            i = R.id.textDuration;
                            TextView textView = (TextView) view.findViewById(i);
                            if (textView != null) {
                                i = R.id.textName;
                                TextView textView2 = (TextView) view.findViewById(i);
                                if (textView2 != null) {
                                    i = R.id.textResolution;
                                    TextView textView3 = (TextView) view.findViewById(i);
                                    if (textView3 != null) {
                                        i = R.id.textSize;
                                        TextView textView4 = (TextView) view.findViewById(i);
                                        if (textView4 != null) {
                                            return new VideoItemBinding((CardView) view, appCompatImageView, imageView, linearLayout, relativeLayout, relativeLayout2, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

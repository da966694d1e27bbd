package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * Views of a photo list item with a CardView root. The thumbnail comes from imageThumbPhoto, and
 * checkedLayout comes from relativeChecked.
 */
public final class PhotoItemBinding implements androidx.viewbinding.ViewBinding {
    private final CardView rootView;
    public final RelativeLayout checkedLayout;
    public final TextView durationText;
    public final LinearLayout group;
    public final TextView nameText;
    public final TextView resolutionText;
    public final TextView sizeText;
    public final ImageView thumbnailImage;

    /**
     * The two RelativeLayout parameters and the four TextView parameters share types, so a swapped
     * argument still compiles but fills the wrong field. Order: duration, name, resolution, size.
     * checkedLayout takes the second RelativeLayout.
     */
    private PhotoItemBinding(CardView cardView, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = cardView;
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
     * All eight views are required, including relative, which is looked up but not stored. The
     * first absent id, held in i, is named in the NullPointerException.
     */
    public static PhotoItemBinding bind(View view) {
        int i = R.id.imageThumbPhoto;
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
                                        return new PhotoItemBinding((CardView) view, imageView, linearLayout, relativeLayout, relativeLayout2, textView, textView2, textView3, textView4);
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

package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import com.backgroundvideorecorder.videosnapshorts.R;

/**
 * The radio button of a list row; the root must be a CardView.
 */
public final class RadioItemBinding implements androidx.viewbinding.ViewBinding {
    private final CardView rootView;
    public final RadioButton radioButton;

    private RadioItemBinding(CardView cardView, RadioButton radioButton2) {
        this.rootView = cardView;
        this.radioButton = radioButton2;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * The radio id comes from the R class imported here. A missing radio throws a
     * NullPointerException naming that id.
     */
    public static RadioItemBinding bind(View view) {
        int i = R.id.radio;
        RadioButton radioButton = (RadioButton) view.findViewById(i);
        if (radioButton != null) {
            return new RadioItemBinding((CardView) view, radioButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * bind performs a single id lookup and wraps the found RadioButton together with the row view.
 * There is no inflate method, so the row view comes from outside this class.
 */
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

    private RadioItemBinding(CardView rootView, RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static RadioItemBinding bind(View view) {
        int id = R.id.radio;
        RadioButton radioButton = view.findViewById(id);
        if (radioButton != null) {
            // Casting to CardView throws ClassCastException for any other root type.
            return new RadioItemBinding((CardView) view, radioButton);
        }
        // There is only one lookup, so this message always names R.id.radio.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

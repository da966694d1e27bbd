package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import com.gowtham.library.R;

/**
 * Only the radio button is kept; the CardView root is checked by the cast in bind but not stored.
 */
public final class RadioItemBinding implements d.x.a {
    public final RadioButton radioButton;

    private RadioItemBinding(CardView cardView, RadioButton radioButton2) {
        this.radioButton = radioButton2;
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

/*
 * Shows a two-button confirmation dialog at 90% of the screen width and passes each button press
 * to an optional listener supplied by the caller. The constructor inflates the layout, sizes the
 * window, wires relativeNo to onPrimaryClicked and wires relativeYes to onSecondaryClicked. Each
 * handler dismisses the dialog first and then calls its listener with the clicked view, so the
 * listener runs after the dialog has closed. The two shorter constructors both lead into the
 * three-listener one and pass null for any listener left out.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.media.ScreenUtils;
import app.ui.binding.DeleteBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDialog extends Dialog {
    final private Activity activity;

    /**
     * Runs when relativeYes is clicked; if it is null, that button only dismisses the dialog.
     */
    final private View.OnClickListener secondaryListener;

    /**
     * Runs when relativeNo is clicked; it is null when the dialog is built with the two-argument
     * constructor.
     */
    final private View.OnClickListener primaryListener;

    public ActionDialog(Activity activity, View.OnClickListener secondaryListener, View.OnClickListener listener) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.secondaryListener = secondaryListener;
        this.primaryListener = listener;
        DeleteBinding binding = DeleteBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(activity))");
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            Point screenSize = ScreenUtils.getScreenSize(activity);
            // The width is the screen's x size times 0.9, truncated by the int cast: 1080 px gives
            // 972.
            attributes.width = (int) (((double) screenSize.x) * 0.9d);
            window.setAttributes(attributes);
        }
        setCancelable(true);
        binding.relativeNo.setOnClickListener(v -> onPrimaryClicked(ActionDialog.this, v));
        binding.relativeYes.setOnClickListener(v -> onSecondaryClicked(ActionDialog.this, v));
    }

    public ActionDialog(Activity activity, View.OnClickListener secondaryListener) {
        this(activity, secondaryListener, null);
    }

    // Default-argument bridge: a set bit in the mask leaves the matching listener out
    public ActionDialog(Activity activity, View.OnClickListener secondaryListener, View.OnClickListener listener, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets bits 2 and 4, so both listeners become null; mask 0 keeps both.
        this(activity, (mask & 2) != 0 ? null : secondaryListener, (mask & 4) != 0 ? null : listener);
    }

    private static final void onPrimaryClicked(ActionDialog actionDialog, View view) {
        Intrinsics.checkNotNullParameter(actionDialog, "this$0");
        if (actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        View.OnClickListener primaryListener = actionDialog.primaryListener;
        if (primaryListener != null) {
            primaryListener.onClick(view);
        }
    }

    private static final void onSecondaryClicked(ActionDialog actionDialog, View view) {
        Intrinsics.checkNotNullParameter(actionDialog, "this$0");
        if (actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        View.OnClickListener secondaryListener = actionDialog.secondaryListener;
        if (secondaryListener != null) {
            secondaryListener.onClick(view);
        }
    }
}

/*
 * Offers the numbers 1 to 100 as radio buttons in a RecyclerView and stores the picked number as
 * the dash cam mode in AppSettings. The constructor runs populateSizes once. populateSizes builds
 * the buttons and passes them to a DashCamModeAdapter along with a callback. The callback parses
 * the chosen button's label back to an int, saves it and dismisses the dialog. relativeNo closes
 * without saving.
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
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ScreenUtils;
import app.recorder.settings.AppSettings;
import app.ui.binding.DashCamModeBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SizeDialog extends Dialog {

    final private Activity activity;

    @NonNull
    final private AppSettings pref;

    final private DashCamModeBinding binding;

    /**
     * Filled by populateSizes with 100 buttons; calling populateSizes again would add another 100
     * instead of replacing them.
     */
    @NonNull
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();

    @Nullable
    private DashCamModeAdapter sizeAdapter;

    public SizeDialog(@NonNull Activity activity, @NonNull AppSettings appSettings) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appSettings, "pref");
        this.activity = activity;
        this.pref = appSettings;
        DashCamModeBinding binding = DashCamModeBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(activity))");
        this.binding = binding;
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            Point screenSize = ScreenUtils.getScreenSize(activity);
            attributes.width = (int) (((double) screenSize.x) * 0.9d);
            window.setAttributes(attributes);
        }
        setCancelable(true);
        populateSizes();
        binding.relativeNo.setOnClickListener(v -> onCloseClicked(SizeDialog.this, v));
    }

    private static final void onCloseClicked(SizeDialog sizeDialog, View view) {
        Intrinsics.checkNotNullParameter(sizeDialog, "this$0");
        if (sizeDialog.isShowing()) {
            sizeDialog.dismiss();
        }
    }

    /**
     * Static accessor that lets the anonymous selection callback reach the private pref field.
     */
    static public final AppSettings getPref(@NonNull SizeDialog sizeDialog) {
        return sizeDialog.pref;
    }


    private final void populateSizes() {
        // i runs from 1 to 100 inclusive, and each button's label is that number in decimal, which
        // the callback relies on when it parses the label.
        for (int i = 1; i < 101; i++) {
            RadioButton radioButton = new RadioButton(this.activity);
            radioButton.setText(String.valueOf(i));
            this.radioButtons.add(radioButton);
        }
        this.sizeAdapter = new DashCamModeAdapter(this.activity, this.pref, this.radioButtons, new DashCamModeAdapter.OnSizeSelectedListener() {
            @Override
            public void onSizeSelected(@NonNull RadioButton rdo) {
                Intrinsics.checkNotNullParameter(rdo, "rdo");
                // A label of "37" parses to 37, which is then stored; parsing works because every
                // label was made by String.valueOf above.
                getPref(SizeDialog.this).
                        getDashCamMode().set(Integer.parseInt(rdo.getText().toString()));
                if (SizeDialog.this.isShowing()) {
                    SizeDialog.this.dismiss();
                }
            }
        });
        // The adapter is attached only after it and all 100 buttons exist, so the list starts with
        // the full set.
        RecyclerView recyclerView = this.binding.recyclerDash;
        DashCamModeAdapter adapter = this.sizeAdapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sizeAdapter");
            throw null;
        }
    }
}

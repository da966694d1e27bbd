/*
 * Prompts for a new text name and returns it to the caller. The field is prefilled with the given
 * name and focused. Tapping relativeYes passes the trimmed text and this dialog to the listener
 * without closing, so closing is up to the listener. Tapping relativeNo closes without calling it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import app.ui.binding.RenameLayoutBinding;
import app.media.ScreenUtils;

import com.draverel.video.recorder.background.common.util.ContextKt;

import kotlin.text.StringsKt;

public final class RenameTextDialog extends Dialog {

    private final Activity activity;
    private final String originalName;
    private final RenameTextDialog.OnTextRenameListener renameListener;

    public RenameTextDialog(Activity activity, String name, RenameTextDialog.OnTextRenameListener renameListener) {
        super(activity);
        this.activity = activity;
        this.originalName = name;
        this.renameListener = renameListener;

        RenameLayoutBinding binding = RenameLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(lp);
        }
        setCancelable(true);

        binding.editName.requestFocus();
        binding.editName.setText(originalName);
        binding.editName.setHighlightColor(ContextKt.getColorFromRes(getContext(), com.backgroundvideorecorder.videosnapshorts.R.color.colorBlue));

        binding.relativeNo.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });
        binding.relativeYes.setOnClickListener(view -> {
            // The text is only trimmed. An all-space entry reaches the listener as an empty
            // string, and an unchanged name is passed as is.
            renameListener.onRename(RenameTextDialog.this, StringsKt.trim((binding.editName.getText())).toString());
        });
    }

    /**
     * The dialog argument is this instance, which lets the caller dismiss it once the name is
     * accepted.
     */
    public interface OnTextRenameListener {
        void onRename(Dialog dialog, String name);
    }
}

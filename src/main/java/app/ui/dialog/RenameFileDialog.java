/*
 * Prompts for a new name for a video file and hands the result to the caller rather than renaming
 * anything itself. The field starts with the file's current name. Tapping relativeYes builds a
 * trimmed name ending in .mp4 and a target directory, then calls the listener with this dialog.
 * The dialog stays open, so the listener decides when to dismiss it. Tapping relativeNo just
 * closes.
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

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.io.File;

public final class RenameFileDialog extends Dialog {

    private final Activity activity;
    private final File file;
    private final RenameFileDialog.OnFileRenameListener renameListener;

    public RenameFileDialog(Activity activity, File file, RenameFileDialog.OnFileRenameListener renameListener) {
        super(activity);
        this.activity = activity;
        this.file = file;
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
        binding.editName.setText(file.getName());
        binding.editName.setHighlightColor(ContextKt.getColorFromRes(getContext(), com.backgroundvideorecorder.videosnapshorts.R.color.colorBlue));

        binding.relativeNo.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }

        });
        binding.relativeYes.setOnClickListener(view -> {
            // Append ".mp4" unless the text after the last dot is already "mp4"
            boolean withMp4 = CollectionsKt.last(StringsKt.split(StringsKt.trim((binding.editName.getText())).toString(), new String[]{"."}, false, 0)).compareTo(("mp4")) != 0;
            RenameFileDialog.OnFileRenameListener onFileRenameListener = renameListener;
            RenameFileDialog dialog = RenameFileDialog.this;
            File parentFile = file.getParentFile();
            String path;
            if (parentFile != null) {
                path = parentFile.getPath();
            } else {
                path = null;
            }
            // With no parent directory, the directory passed on is a "Video Snapshots" folder
            // under the app's internal files directory.
            if (path == null) {
                path = dialog.getContext().getFilesDir().getPath() + ("/Video Snapshots");
            }

            // Both branches use the trimmed field text, so leading and trailing spaces never reach
            // the listener.
            onFileRenameListener.onRename(dialog, path, withMp4 ? (StringsKt.trim((binding.editName.getText())) + (".mp4")) : StringsKt.trim((binding.editName.getText())).toString());
        });
    }

    /**
     * Receives the dialog itself, so the caller controls when it closes.
     */
    public interface OnFileRenameListener {
        void onRename(Dialog dialog, String directory, String newName);
    }
}

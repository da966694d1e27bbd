/*
 * Lets the user pick a duration in seconds on a seek bar, shows it as minutes and seconds, and
 * reports the chosen value to a DurationListener only when relativeYes is pressed. The constructor
 * fills in the label and the bar from the duration argument. It then gives the binding to a
 * DurationSeekListener, which keeps the label in step as the bar moves. relativeNo only closes the
 * dialog and sends no report.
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

import androidx.annotation.NonNull;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.media.ScreenUtils;
import app.ui.binding.TimerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DurationDialog extends Dialog {

    private final Activity activity;
    private final DurationListener listener;
    private final int duration;

    /**
     * Static accessor that lets DurationSeekListener get localized unit words through this
     * dialog's activity.
     */
    @NonNull
    public static String formatUnit(@NonNull DurationDialog durationDialog, int res) {
        return durationDialog.getResourceText(res);
    }


    @NonNull
    private String getResourceText(int resId) {
        String string = activity.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(i)");
        return string;
    }


    public DurationDialog(@NonNull Activity activity, DurationListener durationListener, int duration) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(durationListener, "timer");
        this.activity = activity;
        this.listener = durationListener;
        this.duration = duration;
        TimerBinding binding = TimerBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(activity))");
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
        // A duration of 125 seconds splits into 2 minutes and 5 seconds and is shown as "2 <minute
        // word> 5 <second word>" from the string resources.
        int minutes = duration / 60;
        int seconds = duration % 60;
        binding.textDuration.setText(minutes + " " + getResourceText(R.string.fragment_schedule_relativeDuration_summary_miniute) + " " + seconds + " " + getResourceText(R.string.fragment_schedule_relativeDuration_summary_second));
        // The progress is set before the change listener is attached, so this call does not fire
        // it; that is why the label is filled in by hand just above. The seek bar clamps a
        // duration that lies outside its range.
        binding.seekBarDuration.setProgress(duration);
        binding.seekBarDuration.setOnSeekBarChangeListener(new DurationSeekListener(binding, this));
        binding.relativeNo.setOnClickListener(v -> onCloseClicked(DurationDialog.this, v));
        binding.relativeYes.setOnClickListener(v -> onConfirmClicked(DurationDialog.this, binding, v));
    }


    private static final void onCloseClicked(DurationDialog durationDialog, View view) {
        Intrinsics.checkNotNullParameter(durationDialog, "this$0");
        if (durationDialog.isShowing()) {
            durationDialog.dismiss();
        }
    }

    /**
     * Callback that receives the confirmed duration in seconds, read from the seek bar's progress.
     */
    public interface DurationListener {
        void onDurationChanged(int seconds);
    }


    private static final void onConfirmClicked(DurationDialog durationDialog, TimerBinding binding, View view) {
        Intrinsics.checkNotNullParameter(durationDialog, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        if (durationDialog.isShowing()) {
            durationDialog.dismiss();
        }
        // Reports the bar's current progress, not the constructor's duration, so an untouched bar
        // reports the initial value after any clamping.
        durationDialog.listener.onDurationChanged(binding.seekBarDuration.getProgress());
    }
}

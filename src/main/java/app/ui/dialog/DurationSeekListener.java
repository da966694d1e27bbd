/*
 * Keeps the duration dialog's label in step with its seek bar. It shows the progress, in seconds,
 * as minutes and seconds using the dialog's localized unit words.
 */
package app.ui.dialog;

import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.ui.binding.TimerBinding;

public final class DurationSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TimerBinding binding;

    final DurationDialog dialog;

    DurationSeekListener(TimerBinding timerBinding, DurationDialog durationDialog) {
        this.binding = timerBinding;
        this.dialog = durationDialog;
    }

    /**
     * Runs for both user drags and changes made in code; progress 90 shows as "1 <minute word> 30
     * <second word>".
     */
    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        int minutes = progress / 60;
        int seconds = progress % 60;
        this.binding.textDuration.setText(minutes + " " + DurationDialog.formatUnit(this.dialog, R.string.fragment_schedule_relativeDuration_summary_miniute) + " " + seconds + " " + DurationDialog.formatUnit(this.dialog, R.string.fragment_schedule_relativeDuration_summary_second));
    }

    /**
     * No action is needed on touch start or stop, because the label is updated on every progress
     * change.
     */
    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
    }
}

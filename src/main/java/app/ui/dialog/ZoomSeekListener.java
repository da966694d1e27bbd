/*
 * Copies the zoom seek bar's progress into the dialog's label and into a FloatRef that ZoomDialog
 * reads when the zoom is confirmed.
 */
package app.ui.dialog;

import android.widget.SeekBar;

import androidx.annotation.Nullable;

import app.ui.binding.LayoutZoomBinding;

import kotlin.jvm.internal.Ref;

public final class ZoomSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Shared with ZoomDialog, whose confirm handler saves element.
     */
    final Ref.FloatRef zoom;
    final LayoutZoomBinding binding;

    ZoomSeekListener(LayoutZoomBinding layoutZoomBinding, Ref.FloatRef floatRef) {
        this.binding = layoutZoomBinding;
        this.zoom = floatRef;
    }


    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        // The label shows progress divided by 10, so 37 shows as "3.7", while the ref keeps the
        // raw 37.
        this.binding.textZoom.setText(String.valueOf(((float) progress) / ((float) 10)));
        this.zoom.element = (float) progress;
    }


    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
    }


    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
    }
}

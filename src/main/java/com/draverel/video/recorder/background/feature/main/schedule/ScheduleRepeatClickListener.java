/*
 * Click listener that forwards the clicked view and its fragment to
 * ScheduleFragment.onRepeatToggle.
 */
package com.draverel.video.recorder.background.feature.main.schedule;

import android.view.View;

public final class ScheduleRepeatClickListener implements View.OnClickListener {
    public final ScheduleFragment fragment;

    public ScheduleRepeatClickListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onClick(View view) {
        // The click is forwarded to the fragment's static handler.
        ScheduleFragment.onRepeatToggle(this.fragment, view);
    }
}

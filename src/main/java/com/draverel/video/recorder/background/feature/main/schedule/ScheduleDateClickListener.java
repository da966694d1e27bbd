/*
 * Connects the schedule screen's date control to a static handler on its fragment.
 */
package com.draverel.video.recorder.background.feature.main.schedule;

import android.view.View;

/**
 * Forwards clicks to ScheduleFragment.onDateClick and keeps a strong reference to the fragment.
 */
public final class ScheduleDateClickListener implements View.OnClickListener {
    public final ScheduleFragment fragment;

    public ScheduleDateClickListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment goes in as the first argument because onDateClick is static; the tapped
        // view comes second.
        ScheduleFragment.onDateClick(this.fragment, view);
    }
}

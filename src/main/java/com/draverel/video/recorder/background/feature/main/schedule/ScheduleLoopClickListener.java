/*
 * Connects the schedule screen's loop control to a static handler on its fragment.
 */
package com.draverel.video.recorder.background.feature.main.schedule;

import android.view.View;

/**
 * Forwards clicks to ScheduleFragment.onLoopToggle and keeps a strong reference to the fragment.
 */
public final class ScheduleLoopClickListener implements View.OnClickListener {
    public final ScheduleFragment fragment;

    public ScheduleLoopClickListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment goes in as the first argument because onLoopToggle is static; the tapped
        // view comes second.
        ScheduleFragment.onLoopToggle(this.fragment, view);
    }
}

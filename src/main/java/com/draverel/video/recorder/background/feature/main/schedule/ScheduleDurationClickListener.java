/*
 * Connects the schedule screen's duration control to a static handler on its fragment.
 */
package com.draverel.video.recorder.background.feature.main.schedule;

import android.view.View;

/**
 * Forwards clicks to ScheduleFragment.onDurationClick and keeps a strong reference to the
 * fragment.
 */
public final class ScheduleDurationClickListener implements View.OnClickListener {
    public final ScheduleFragment fragment;

    public ScheduleDurationClickListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment goes in as the first argument because onDurationClick is static; the tapped
        // view comes second.
        ScheduleFragment.onDurationClick(this.fragment, view);
    }
}

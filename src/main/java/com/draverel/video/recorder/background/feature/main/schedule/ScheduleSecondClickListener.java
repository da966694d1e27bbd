package com.draverel.video.recorder.background.feature.main.schedule;

import android.view.View;

/**
 * Forwards clicks to ScheduleFragment.onRepeatToggle and keeps a strong reference to the fragment.
 */
public final class ScheduleSecondClickListener implements View.OnClickListener {
    public final ScheduleFragment fragment;

    public ScheduleSecondClickListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onClick(View view) {
        ScheduleFragment.onRepeatToggle(this.fragment, view);
    }
}

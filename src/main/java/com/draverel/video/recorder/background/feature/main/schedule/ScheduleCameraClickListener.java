/*
 * Connects the schedule screen's camera control to a static handler on its fragment.
 */
package com.draverel.video.recorder.background.feature.main.schedule;

import android.view.View;

/**
 * Forwards clicks to ScheduleFragment.onCameraToggle and keeps a strong reference to the fragment.
 */
public final class ScheduleCameraClickListener implements View.OnClickListener {
    public final ScheduleFragment fragment;

    public ScheduleCameraClickListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment goes in as the first argument because onCameraToggle is static; the tapped
        // view comes second.
        ScheduleFragment.onCameraToggle(this.fragment, view);
    }
}

/*
 * Routes view clicks to RecordScheduleService's static click handler, which receives both the
 * service and the clicked view.
 */
package com.draverel.video.recorder.background.service;

import android.view.View;

/**
 * Forwards clicks to RecordScheduleService with the view, so one instance can serve several views.
 */
public final class ScheduleOverlayClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every click this instance handles goes to this one service.
     */
    public final RecordScheduleService service;

    public ScheduleOverlayClickListener(RecordScheduleService recordScheduleService) {
        this.service = recordScheduleService;
    }

    @Override
    public final void onClick(View view) {
        RecordScheduleService.onViewClick(this.service, view);
    }
}

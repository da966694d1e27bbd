package com.draverel.video.recorder.background.service;

/**
 * Holds the service until run, then calls its posted task on whatever thread runs it.
 */
public final class ScheduleDurationRunnable implements Runnable {
    public final RecordScheduleService service;

    public ScheduleDurationRunnable(RecordScheduleService recordScheduleService) {
        this.service = recordScheduleService;
    }

    @Override
    public final void run() {
        RecordScheduleService.onScheduledDurationEnd(this.service);
    }
}

/*
 * Runs RecordScheduleService's duration-end handler for the service given at construction, once
 * for each time this Runnable is posted and run.
 */
package com.draverel.video.recorder.background.service;

/**
 * Posted for the scheduled duration; when it runs, that duration has passed.
 */
public final class ScheduleDurationRunnable implements Runnable {
    /**
     * The service whose scheduled duration this instance times.
     */
    public final RecordScheduleService service;

    public ScheduleDurationRunnable(RecordScheduleService recordScheduleService) {
        this.service = recordScheduleService;
    }

    @Override
    public final void run() {
        RecordScheduleService.onScheduledDurationEnd(this.service);
    }
}

package com.draverel.video.recorder.background.service;

import android.content.Intent;
import android.media.MediaRecorder;
import android.view.View;

/**
 * The scheduled recording: records as RecordService1 does, with the camera cameraSchedule names
 * (true = front), and stops after durationSchedule seconds; with loopVideo on it starts the next
 * file of the same duration instead, until it is stopped.
 */
public final class RecordScheduleService extends RecordService1 {
    public static final String ACTION_START_SCHEDULE = "com.draverel.video.recorder.background.service.ACTION_START_SCHEDULE";

    private final ScheduleDurationRunnable durationTask = new ScheduleDurationRunnable(this);

    @Override
    protected int cameraIdFor(Intent intent) {
        return pref.getCameraSchedule().get() ? 1 : 0;
    }

    @Override
    protected MediaRecorder.OnInfoListener infoListener() {
        return new ScheduleRecorderInfoListener(this);
    }

    @Override
    protected View.OnClickListener clickListener() {
        return new ScheduleOverlayClickListener(this);
    }

    @Override
    protected void onRecordingStarted() {
        handler.postDelayed(durationTask, pref.getDurationSchedule().get() * 1000L);
    }

    static void onViewClick(RecordScheduleService service, View view) {
        service.onOverlayClick(view);
    }

    static void onRecordInfoStatic(RecordScheduleService service, MediaRecorder mediaRecorder, int what, int extra) {
        service.onRecordInfo(mediaRecorder, what, extra);
    }

    /**
     * The scheduled duration has passed.
     */
    static void onScheduledDurationEnd(RecordScheduleService service) {
        if (service.pref.getLoopVideo().get()) {
            service.restartRecording();
            service.onRecordingStarted();
        } else {
            service.stopSelf();
        }
    }
}

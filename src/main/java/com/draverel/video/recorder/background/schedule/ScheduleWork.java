/*
 * Runs as a WorkManager job when a scheduled recording is due. It broadcasts the record-begin
 * action, which both schedule services listen for and stop on. It then opens the recording screen
 * marked as scheduled. When daily repeat is on, it queues the next run one day later.
 */
package com.draverel.video.recorder.background.schedule;

import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.media.ScheduleUtils;
import app.recorder.settings.AppSettings;

import com.draverel.video.recorder.background.feature.record.RecordVideoActivity;

import java.util.concurrent.TimeUnit;

public final class ScheduleWork extends Worker {
    private final Context context;
    private final AppSettings preferences;

    public ScheduleWork(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
        this.preferences = AppSettings.Companion.create(context);
    }

    private final void startRecordingActivity(Context context) {
        Intent intent = new Intent(context, RecordVideoActivity.class);
        // A worker has no activity task, so the new-task flag is needed to start an activity from
        // its context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isSchedule", true);
        context.startActivity(intent);
    }

    @Override
    public ListenableWorker.Result doWork() {
        this.context.sendBroadcast(new Intent("com.draverel.video.recorder.background.service.ScheduleService.RECORD_BEGIN"));
        startRecordingActivity(this.context);
        if (this.preferences.getRepeatDay().get()) {
            // One day converts to 86,400,000 ms. Repeats continue only while each run still finds
            // the setting on.
            ScheduleUtils.Companion.scheduleRecording(this.context, TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS));
        }
        return ListenableWorker.Result.success();
    }
}

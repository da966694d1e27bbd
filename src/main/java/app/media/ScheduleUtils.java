package app.media;

import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.draverel.video.recorder.background.schedule.ScheduleWork;

import java.util.concurrent.TimeUnit;

/**
 * Starts and schedules recordings. The scheduled job itself is
 * {@link com.draverel.video.recorder.background.schedule.ScheduleWork}.
 */
public final class ScheduleUtils {

    /** Companion holder; its only instance is {@link #Companion}. */
    public static final class ScheduleController {
        private ScheduleController() {}

        /**
         * Call into the {@link WorkManager}, then broadcast the record-begin
         * action of the schedule service.
         */
        public final void sendRecordBegin(Context context) {
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.cancelAllWork();
            context.sendBroadcast(new Intent("com.draverel.video.recorder.background.service.ScheduleService.RECORD_BEGIN"));
        }

        /**
         * Build a one-time {@link ScheduleWork} request using
         * {@code delayMillis} and enqueue it as unique work, replacing any
         * existing one.
         */
        public final void scheduleRecording(Context context, long delayMillis) {
            // The request is built for ScheduleWork, so only that job runs when it fires.
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ScheduleWork.class);
            builder.setInitialDelay(delayMillis, TimeUnit.MILLISECONDS);
            OneTimeWorkRequest workRequest = builder.build();
            WorkManager workManager = WorkManager.getInstance(context);
            // The name is fixed and the policy is REPLACE, so a new call drops any earlier pending
            // request and only one is held under this name.
            workManager.beginUniqueWork("appName_notification_work", ExistingWorkPolicy.REPLACE, workRequest).enqueue();
        }
    }

    public static final ScheduleController Companion = new ScheduleController();
}

/*
 * Checks the scheduled-recording flow. ScheduleService posts a notification and enqueues delayed
 * unique work; ScheduleUtils replaces or cancels that work; running the work opens the recorder
 * and, when repeatDay is on, schedules itself again a day later; the services react to screen and
 * RECORD_BEGIN broadcasts. setUp installs a fresh test WorkManager before each test, whose
 * executor runs work synchronously, and a delay counts as passed only when the test driver marks
 * it met. pending filters the unique work "appName_notification_work" down to ENQUEUED entries,
 * since finished or cancelled entries stay in its history.
 */
package com.draverel.video.recorder.background.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.media.ScheduleUtils;
import app.recorder.settings.AppSettings;

import com.draverel.video.recorder.background.feature.main.BlackActivity;
import com.draverel.video.recorder.background.feature.record.RecordVideoActivity;
import com.draverel.video.recorder.background.service.FirstStartService;
import com.draverel.video.recorder.background.service.ScheduleService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScheduleWorkTest {
    /**
     * The full action string is used both to send this broadcast and to match it in the recorded
     * broadcasts.
     */
    private static final String RECORD_BEGIN = "com.draverel.video.recorder.background.service.ScheduleService.RECORD_BEGIN";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
    }

    private List<WorkInfo> pending() throws Exception {
        List<WorkInfo> pending = new ArrayList<>();
        // get() blocks on the future, which the synchronous test WorkManager has already
        // completed.
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork("appName_notification_work").get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) pending.add(info);
        }
        return pending;
    }

    @Test
    public void scheduleServicePostsDayTimeAndEnqueuesTheDelayedWork() throws Exception {
        // The notification text is the day and time extras joined by one space.
        Intent start = new Intent(app, ScheduleService.class).putExtra("day", "5/6/2025").putExtra("time", "9:05").putExtra("delay", 120_000L);
        ServiceController<ScheduleService> service = Robolectric.buildService(ScheduleService.class, start).create().startCommand(0, 1);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(5000);
        assertEquals("5/6/2025 9:05", shadowOf(notification).getContentText().toString());
        // Tapping the notification opens BlackActivity with the delay passed on under "time", and
        // the work is enqueued with the same 120,000 ms delay.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BlackActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(120_000L, tap.getLongExtra("time", 0));
        List<WorkInfo> pending = pending();
        assertEquals(1, pending.size());
        assertEquals(120_000L, pending.get(0).getInitialDelayMillis());

        // A new schedule replaces the pending one.
        ScheduleUtils.Companion.scheduleRecording(app, 60_000L);
        // Scheduling again leaves one enqueued entry carrying the new 60,000 ms delay, so the
        // earlier entry is replaced.
        assertEquals(60_000L, pending().get(0).getInitialDelayMillis());
        assertEquals(1, pending().size());

        // Screen changes are written to isOffScreen; RECORD_BEGIN stops the service.
        AppSettings prefs = AppSettings.Companion.create(app);
        // idleMainLooper delivers each broadcast; SCREEN_OFF stores isOffScreen as true and
        // SCREEN_ON stores it as false.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idleMainLooper();
        assertTrue(prefs.getIsOffScreen().get());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idleMainLooper();
        assertEquals(false, prefs.getIsOffScreen().get());
        app.sendBroadcast(new Intent(RECORD_BEGIN));
        idleMainLooper();
        assertEquals(ScheduleService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void workOpensTheRecorderAndRepeatsADayLaterWhenRepeatDayIsOn() throws Exception {
        // repeatDay is set before scheduling, and setInitialDelayMet runs the work at once instead
        // of waiting 120,000 ms.
        AppSettings.Companion.create(app).getRepeatDay().set(true);
        ScheduleUtils.Companion.scheduleRecording(app, 120_000L);
        WorkInfo first = pending().get(0);
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(first.getId());

        // Running the work broadcasts RECORD_BEGIN and starts RecordVideoActivity with isSchedule
        // true.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> RECORD_BEGIN.equals(i.getAction())));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isSchedule", false));
        // With repeatDay on, one new entry with a different id is enqueued, delayed by one day,
        // which is 86,400,000 ms.
        List<WorkInfo> next = pending();
        assertEquals(1, next.size());
        assertNotEquals(first.getId(), next.get(0).getId());
        assertEquals(TimeUnit.DAYS.toMillis(1), next.get(0).getInitialDelayMillis());
    }

    @Test
    public void workWithoutRepeatDayLeavesNothingPendingAndCancelClearsTheSchedule() throws Exception {
        ScheduleUtils.Companion.scheduleRecording(app, 120_000L);
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(pending().get(0).getId());
        // Without repeatDay, the work leaves nothing enqueued after it runs.
        assertEquals(0, pending().size());

        ScheduleUtils.Companion.scheduleRecording(app, 120_000L);
        // sendRecordBegin cancels the pending work, and its last broadcast is RECORD_BEGIN.
        ScheduleUtils.Companion.sendRecordBegin(app);
        assertEquals(0, pending().size());
        Intent last = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(RECORD_BEGIN, last.getAction());
    }

    @Test
    public void firstStartServiceWelcomesAndStopsWhenARecordingBegins() {
        FirstStartService service = Robolectric.buildService(FirstStartService.class).create().startCommand(0, 1).get();
        // FirstStartService runs in the foreground with a notification titled with the welcome
        // string.
        Notification welcome = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(com.backgroundvideorecorder.videosnapshorts.R.string.welcome), shadowOf(welcome).getContentTitle().toString());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idleMainLooper();
        // It also stores isOffScreen on SCREEN_OFF and stops itself when RECORD_BEGIN arrives.
        assertTrue(AppSettings.Companion.create(app).getIsOffScreen().get());
        app.sendBroadcast(new Intent(RECORD_BEGIN));
        idleMainLooper();
        assertEquals(FirstStartService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}

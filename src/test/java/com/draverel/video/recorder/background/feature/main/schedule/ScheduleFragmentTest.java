/*
 * Drives ScheduleFragment inside MainActivity opened on its schedule page: a date and time are
 * picked through the platform pickers, duration, camera and repeat are set, then schedule is
 * pressed. A successful schedule starts ScheduleService with day, time and delay extras and stores
 * duration and camera in AppSettings. Running that service leaves one unique WorkManager job named
 * WORK, which cancel marks cancelled. Other tests follow the permission path: runtime permissions,
 * the overlay and write-settings screens, and a refusal counter that ends in a guide dialog. setUp
 * swaps in a synchronous test WorkManager so enqueued work can be read back at once.
 */
package com.draverel.video.recorder.background.feature.main.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.recorder.settings.AppSettings;
import app.ui.dialog.DurationDialog;
import app.ui.dialog.PermissionGuideDialog;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.feature.main.MainActivity;
import com.draverel.video.recorder.background.service.ScheduleService;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {
    /**
     * The unique work name whose WorkInfo list work() reads back.
     */
    private static final String WORK = "appName_notification_work";
    /**
     * The runtime permissions the tab asks for; grantAll grants exactly this set.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private ScheduleFragment fragment;

    @Before
    public void setUp() {
        // Installed before the activity is built, so every WorkManager.getInstance call in the
        // test and the app returns this instance. The synchronous executor runs enqueue and cancel
        // at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        openTab();
    }

    /**
     * Builds a new MainActivity on the schedule page and keeps its ScheduleFragment. Calling it
     * again replaces both controller and fragment, so later helpers act on the new screen. If no
     * ScheduleFragment is found, fragment keeps its earlier value.
     */
    private void openTab() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("schedule", true)).setup();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ScheduleFragment) fragment = (ScheduleFragment) f;
        }
    }

    /**
     * Grants the runtime permissions and the overlay permission. It also sets the write-settings
     * app op to allowed or errored; false leaves write-settings missing, so scheduling detours
     * through the system settings screen.
     */
    private void grantAll(boolean canWrite) {
        shadowOf(app).grantPermissions(PERMISSIONS);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), canWrite ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private void click(int id) {
        fragment.requireView().findViewById(id).performClick();
        // Idling after every click runs what the click posted, such as dialogs, toasts and service
        // starts, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Fills both pickers from one Calendar and confirms each through its positive button, date
     * first, then time. Calendar.MONTH is zero-based, which is what DatePickerDialog.updateDate
     * takes.
     */
    private void pick(Calendar c) {
        click(R.id.relativeDate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        click(R.id.relativeTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
    }

    /** A whole minute `minutes` from now, moved one minute on from 00:00, which the tab takes as no time. */
    private static Calendar minutesFromNow(int minutes) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutes);
        if (c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0) c.add(Calendar.MINUTE, 1);
        // Zeroing seconds and milliseconds matches the minute precision of the pickers. For
        // example, 10:17:43.250 plus 2 minutes becomes 10:19:00.000.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private List<WorkInfo> work() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(WORK).get();
    }

    /** One second short of the gap to the target; the tab's calendar keeps the milliseconds of its creation. */
    private static void assertDelay(long target, long before, long after, long delay) {
        // Worked example: target 10:19:00.000, before 10:17:43.250, after 10:17:43.300. The upper
        // bound is 76750 + 999 − 1000 = 76749 ms and the lower bound is 76700 − 1000 = 75700 ms,
        // which covers any moment between before and after and any leftover millisecond value.
        assertTrue("delay " + delay, delay <= target + 999 - before - 1000 && delay >= target - after - 1000);
    }

    @Test
    public void scheduleTwoMinutesAheadStartsTheServiceAndEnqueuesTheWork() throws Exception {
        grantAll(true);
        Calendar target = minutesFromNow(2);
        pick(target);
        click(R.id.relativeDuration);
        DurationDialog duration = (DurationDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) duration.findViewById(R.id.seekBarDuration)).setProgress(20);
        duration.findViewById(R.id.relativeYes).performClick();
        // The camera tap switches to the front camera, which shows in textCamera after reopening
        // and stores cameraSchedule as true.
        click(R.id.relativeCamera);
        // before and after bracket the click, so assertDelay can bound the "now" the tab used when
        // it computed the delay.
        long before = System.currentTimeMillis();
        click(R.id.relativeSchedule);
        long after = System.currentTimeMillis();

        assertEquals(app.getString(R.string.scheduleFragment_Scheduled_successfully), ShadowToast.getTextOfLatestToast());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ScheduleService.class.getName(), service.getComponent().getClassName());
        // The service's day extra is day/month/year without zero padding, with Calendar.MONTH
        // shifted by one. The time extra pads only the minutes.
        assertEquals(target.get(Calendar.DAY_OF_MONTH) + "/" + (target.get(Calendar.MONTH) + 1) + "/" + target.get(Calendar.YEAR),
                service.getStringExtra("day"));
        assertEquals(String.format("%d:%02d", target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE)), service.getStringExtra("time"));
        long delay = service.getLongExtra("delay", 0);
        assertDelay(target.getTimeInMillis(), before, after, delay);
        AppSettings prefs = AppSettings.Companion.create(app);
        assertEquals(20, (int) prefs.getDurationSchedule().get());
        assertTrue(prefs.getCameraSchedule().get());

        // Running the service with the intent the tab started is what enqueues the work. The
        // arguments are flags 0 and start id 1.
        Robolectric.buildService(ScheduleService.class, service).create().startCommand(0, 1);
        // The job stays ENQUEUED because its roughly two-minute delay hasn't passed on the test
        // clock.
        assertEquals(WorkInfo.State.ENQUEUED, work().get(0).getState());

        // The tab shows the stored rows again when it reopens.
        openTab();
        // Unlike the service extras, the reopened tab shows zero-padded "HH:mm" and "dd/MM/yyyy".
        assertEquals(String.format("%02d:%02d", target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE)), text(R.id.textTime));
        assertEquals(String.format("%02d/%02d/%d", target.get(Calendar.DAY_OF_MONTH), target.get(Calendar.MONTH) + 1, target.get(Calendar.YEAR)), text(R.id.textDate));
        assertEquals(app.getString(R.string.activity_setting_cameraId_summary_front), text(R.id.textCamera));
        assertEquals("0 " + app.getString(R.string.fragment_schedule_relativeDuration_summary_miniute) + " 20 "
                + app.getString(R.string.fragment_schedule_relativeDuration_summary_second), text(R.id.textDuration));
    }

    @Test
    public void minutesAreWrittenWithTwoDigits() {
        grantAll(true);
        // 09:05 tomorrow is always in the future, whatever time the test runs. It checks that the
        // hour stays unpadded while the minute gets two digits: "9:05".
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_MONTH, 1);
        target.set(Calendar.HOUR_OF_DAY, 9);
        target.set(Calendar.MINUTE, 5);
        pick(target);
        click(R.id.relativeSchedule);
        assertEquals("9:05", shadowOf(app).getNextStartedService().getStringExtra("time"));
    }

    @Test
    public void scheduleWithoutDateAsksForOne() {
        grantAll(true);
        // With no date picked, scheduling shows the date toast and starts no service.
        click(R.id.relativeSchedule);
        assertEquals(app.getString(R.string.scheduleFragment_Scheduled_date), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void pastTimeWithRepeatRunsTomorrowAndCancelRemovesIt() throws Exception {
        grantAll(true);
        // An hour in the past with repeat on. The work is read right after the click, without
        // running ScheduleService, and its delay points to the same minute tomorrow.
        Calendar target = minutesFromNow(-60);
        pick(target);
        click(R.id.relativeRepeat);
        long before = System.currentTimeMillis();
        click(R.id.relativeSchedule);
        long after = System.currentTimeMillis();

        assertEquals(app.getString(R.string.scheduleFragment_Scheduled_successfully), ShadowToast.getTextOfLatestToast());
        long delay = work().get(0).getInitialDelayMillis();
        // For a target of 09:17 today, the expected run is 09:17 tomorrow, a delay of about 23
        // hours minus the second assertDelay allows for.
        long tomorrow = target.getTimeInMillis() + TimeUnit.DAYS.toMillis(1);
        assertDelay(tomorrow, before, after, delay);

        // Cancel marks the unique work CANCELLED at once under the synchronous executor, then
        // shows its own toast.
        click(R.id.relativeCancel);
        assertEquals(WorkInfo.State.CANCELLED, work().get(0).getState());
        assertEquals(app.getString(R.string.cancel_schedule), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Nothing is granted, so each schedule press asks for permissions. Each full refusal is fed
     * back, and the stored isPermission counter goes 1, 2, 3. Only the first two refusals show a
     * toast; the third opens PermissionGuideDialog instead.
     */
    @Test
    public void refusalsGiveTwoToastsThenTheGuide() {
        ShadowActivity activity = shadowOf(controller.get());
        for (int refusal = 1; refusal <= 3; refusal++) {
            click(R.id.relativeSchedule);
            ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
            // Every requested permission is reported DENIED, whatever order or number the tab
            // asked for.
            int[] refused = new int[request.requestedPermissions.length];
            Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
            controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(refusal, (int) AppSettings.Companion.create(app).getIsPermission().get());
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionGuideDialog);
    }

    @Test
    public void grantingRuntimePermissionsAsksForTheOverlayWithoutCountingARefusal() {
        // With the counter preset to 2, a grant must leave it at 2. Overlay permission was never
        // set here, so the tab moves on to the overlay settings screen.
        AppSettings.Companion.create(app).getIsPermission().set(2);
        click(R.id.relativeSchedule);
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(PERMISSIONS);
        // A fresh int array is all zeros, and 0 is PERMISSION_GRANTED, so this reports every
        // permission granted.
        int[] granted = new int[request.requestedPermissions.length];
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, (int) AppSettings.Companion.create(app).getIsPermission().get());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void grantingWriteSettingsGoesOnToSchedule() {
        // Write-settings is left errored, so the schedule press starts the write-settings screen
        // for a result instead of scheduling.
        grantAll(false);
        pick(minutesFromNow(2));
        click(R.id.relativeSchedule);
        ShadowActivity.IntentForResult settings = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.intent.getAction());
        grantAll(true);
        // The result code is 0 with no data, yet scheduling goes ahead after grantAll(true). The
        // outcome depends on the rechecked permission, not on the result code.
        shadowOf(controller.get()).receiveResult(settings.intent, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.scheduleFragment_Scheduled_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(ScheduleService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}

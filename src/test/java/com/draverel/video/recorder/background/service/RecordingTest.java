/*
 * Drives the recording flow under Robolectric. A button, tile or shortcut activity starts a
 * service intent, and run() builds the service from that intent and idles the main looper so the
 * camera opens. The assertions then read the service's private camera, mediaRecorder and
 * surfaceView fields by reflection and inspect their shadows. RxJava timer ticks move only with
 * the TestScheduler clock, while main-looper delays such as the schedule duration move with
 * idle(). Each test writes the AppSettings it needs before building anything, and tearDown
 * destroys a service still held in the service field and resets RxJava and camera info so tests
 * share no state.
 */
package com.draverel.video.recorder.background.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import app.recorder.settings.AppSettings;
import app.ui.dialog.PermissionGuideDialog;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.StandInCamera;
import com.draverel.video.recorder.background.feature.main.MainActivity;
import com.draverel.video.recorder.background.feature.record.RecordBackActivity;
import com.draverel.video.recorder.background.feature.record.RecordFrontActivity;
import com.draverel.video.recorder.background.feature.record.RecordVideoActivity;
import com.draverel.video.recorder.background.feature.video.PlayVideoActiviy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Virtual time: it moves only when a test calls advanceTimeBy, so the 3-second tick check
     * below is exact rather than dependent on wall-clock speed.
     */
    private final TestScheduler clock = new TestScheduler();
    private AppSettings pref;
    /**
     * Holds the last controller built by run() so tearDown can destroy it; a test that destroys
     * the service itself sets this to null to avoid a second destroy.
     */
    private ServiceController<? extends RecordService1> service;

    @Before
    public void setUp() {
        // From here on, every call for the computation scheduler returns clock. It must be in
        // place before the app code asks for that scheduler, so the recording timer that fills
        // timeRecord advances only with clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        pref = AppSettings.Companion.create(app);
        // The camera infos added here are cleared again by ShadowCamera.clearCameraInfo in
        // tearDown, so every test starts from the same camera set.
        StandInCamera.addCameraInfos();
    }

    @After
    public void tearDown() {
        // A test that already destroyed its service has left the field null, so destroy is never
        // run twice on one controller.
        if (service != null) service.destroy();
        RxJavaPlugins.reset();
        ShadowCamera.clearCameraInfo();
    }

    /**
     * Overlay permission is granted along with the runtime permissions, because the recording
     * service adds its surfaceView to the WindowManager, which overlays() checks.
     */
    private void grantAll() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Runs main-looper tasks that fall due within ms of virtual time; idle(0) runs only tasks
     * already due, such as work posted while clock advanced.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Creates the service the app asked for with its start intent, and lets the camera open. */
    private <T extends RecordService1> T run(Class<T> type, Intent started) {
        // Guards against the app having started a different service than the one about to be built
        // from the captured intent.
        assertEquals(type.getName(), started.getComponent().getClassName());
        // create followed by startCommand(flags 0, startId 1) plays the lifecycle the system would
        // run for startService, with the captured intent as the command.
        ServiceController<T> controller = Robolectric.buildService(type, started).create().startCommand(0, 1);
        service = controller;
        // Half a second of looper time lets the camera open and the recorder start before the
        // caller asserts on them.
        idle(500);
        return controller.get();
    }

    private static MediaRecorder recorder(RecordService1 s) {
        // Callers read this again after events instead of caching it, because the service replaces
        // its recorder when it starts a new file, as the repeat test shows.
        return ReflectionHelpers.getField(s, "mediaRecorder");
    }

    private java.util.List<android.view.View> overlays() {
        // The views currently added to the app's WindowManager; the service's surfaceView must be
        // listed while recording and gone after destroy.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
    }

    /** Main's tab 0. */
    private ActivityController<MainActivity> openTab() {
        // setup() runs the activity through create, start and resume and makes it visible, so the
        // tab's views exist for findViewById.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void recordButtonStartsAndStopsRecordingWithTheSettings() {
        grantAll();
        // Settings are written before the activity and service exist, so both read them at start.
        // The audio values are strings that the service scales by 1000, so "128" becomes 128_000
        // and "48" becomes 48_000 in the assertions below.
        pref.getSoundRecord().set(true);
        pref.getWidthVideo().set(1280);
        pref.getHeightVideo().set(720);
        pref.getFpsVideo().set(24);
        pref.getBitrate().set(5_000_000);
        // true selects HEVC as the video encoder, which the assertion on getVideoEncoder checks.
        pref.getVideoEncoder().set(true);
        pref.getAudioBitrate().set("128");
        pref.getAudioSampleRate().set("48");
        pref.getSaveFilePrefix().set("REC_");
        pref.getFileNameFormat().set("yyyy");
        ActivityController<MainActivity> host = openTab();
        android.view.View button = host.get().findViewById(R.id.imageRecorder);

        // With every permission granted, the click starts RecordService1 directly with
        // ACTION_START and camera 0, with no dialog in between.
        button.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RecordService1.ACTION_START, started.getAction());
        assertEquals(0, started.getIntExtra("CAMERA_ID", -1));
        RecordService1 recording = run(RecordService1.class, started);

        Notification notification = shadowOf(recording).getLastForegroundNotification();
        assertEquals(pref.getTitleNotification().get(), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        Camera camera = ReflectionHelpers.getField(recording, "camera");
        MediaRecorder mediaRecorder = recorder(recording);
        ShadowMediaRecorder shadow = shadowOf(mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        File file = new File(shadow.getOutputPath());
        // The expected name is rebuilt from the same prefix and pattern: with REC_ and yyyy, a
        // recording made in year Y is named REC_Y.mp4 inside the Video Snapshots folder.
        assertEquals("REC_" + new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date()) + ".mp4", file.getName());
        assertEquals("Video Snapshots", file.getParentFile().getName());
        assertEquals(1280, shadow.getVideoWidth());
        assertEquals(720, shadow.getVideoHeight());
        assertEquals(24, shadow.getVideoFrameRate());
        assertEquals(5_000_000, shadow.getVideoEncodingBitRate());
        assertEquals(MediaRecorder.VideoEncoder.HEVC, shadow.getVideoEncoder());
        assertEquals(MediaRecorder.AudioSource.CAMCORDER, shadow.getAudioSource());
        assertEquals(128_000, shadow.getAudioEncodingBitRate());
        assertEquals(48_000, shadow.getAudioSamplingRate());
        // No duration setting is written in this test, so the 300_000 ms (five-minute) limit comes
        // from the settings' defaults.
        assertEquals(300_000, shadow.getMaxDuration());
        android.view.View overlay = ReflectionHelpers.getField(recording, "surfaceView");
        assertTrue(overlays().contains(overlay));

        // Three virtual seconds on clock drive the recording timer, and idle(0) then lets the main
        // looper deliver the text and notification updates.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        idle(0);
        // timeRecord holds milliseconds: 3 s gives 3000, which the tab and the notification's sub
        // text both show as 00:03.
        assertEquals(3000L, (long) pref.getTimeRecord().get());
        assertEquals("00:03", ((TextView) host.get().findViewById(R.id.textDuration)).getText().toString());
        Notification ticked = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(RecordService1.NOTIFICATION_ID);
        assertEquals("00:03", ticked.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());

        idle(1000);
        // A second click on the same button stops the running service instead of starting another
        // one.
        button.performClick();
        assertEquals(RecordService1.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The stop request is only recorded by Robolectric and does not run the service's
        // lifecycle, so the test destroys it and clears the field so tearDown skips it.
        service.destroy();
        service = null;
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(overlays().contains(overlay));
        assertEquals(0L, (long) pref.getTimeRecord().get());
        assertFalse(RecordService1.isRunning());
        // Saving posts a separate notification, distinct from the recording one, whose content
        // intent opens PlayVideoActiviy with the recorded file under file_path.
        Notification saved = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(RecordService1.NOTIFICATION_SAVED_ID);
        Intent play = shadowOf(saved.contentIntent).getSavedIntent();
        assertEquals(PlayVideoActiviy.class.getName(), play.getComponent().getClassName());
        assertEquals(file.getPath(), play.getStringExtra("file_path"));
    }

    @Test
    public void frontTileRecordsWithCameraOne() {
        grantAll();
        // The tile's click sends the start intent, and run() then builds the service from it; the
        // tile itself is never started as a service.
        Robolectric.buildService(TileRecordFrontService.class).create().get().onClick();
        RecordService1 recording = run(RecordService1.class, shadowOf(app).getNextStartedService());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder(recording)).getState());
    }

    @Test
    public void camera2RecordsFromTheCameraFacingAsAsked() {
        // false makes the service record through camera2, so the assertions read cameraDevice and
        // a SURFACE video source instead of the old Camera.
        pref.getCameraApiOriginal().set(false);
        CameraManager manager = app.getSystemService(CameraManager.class);
        // Each camera's id is its LENS_FACING value as a string, so the front camera is "0" and
        // the back camera "1". CAMERA_ID 1 must therefore map to the front-facing camera "0", not
        // to the camera whose id is "1".
        for (int facing : new int[]{CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT}) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            shadowOf(manager).addCamera(String.valueOf(facing), characteristics);
        }
        RecordService1 recording = run(RecordService1.class, new Intent(app, RecordService1.class).putExtra("CAMERA_ID", 1));
        assertEquals(String.valueOf(CameraCharacteristics.LENS_FACING_FRONT), ((CameraDevice) ReflectionHelpers.getField(recording, "cameraDevice")).getId());
        ShadowMediaRecorder shadow = shadowOf(recorder(recording));
        assertEquals(MediaRecorder.VideoSource.SURFACE, shadow.getVideoSource());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
    }

    @Test
    public void maxDurationStartsTheNextFileWhileRepeatIsOn() {
        // Repeat is on with a count of 1: the first max-duration event starts a second file, and
        // the next one ends the recording.
        pref.getIsRepeatRecording().set(true);
        pref.getRepeatRecording().set(1);
        RecordService1 recording = run(RecordService1.class, new Intent(app, RecordService1.class).setAction(RecordService1.ACTION_START));
        MediaRecorder first = recorder(recording);
        // The recorder's info listener is fired by hand, as the platform would fire it when the
        // max duration passes.
        shadowOf(first).getInfoListener().onInfo(first, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        MediaRecorder second = recorder(recording);
        // Each new file gets a new MediaRecorder, and the previous one is released.
        assertNotSame(first, second);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).getState());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(second).getState());
        assertFalse(shadowOf(recording).isStoppedBySelf());

        // One repeat allowed: the next limit ends the recording.
        shadowOf(second).getInfoListener().onInfo(second, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        assertTrue(shadowOf(recording).isStoppedBySelf());
    }

    @Test
    public void refusedPermissionsShowTheToastTwiceThenTheGuide() {
        ActivityController<MainActivity> host = openTab();
        // Three refusals in a row: the first two each show the accept_permission toast, and the
        // third opens PermissionGuideDialog instead, so the toast count stays at 2.
        for (int refusal = 1; refusal <= 3; refusal++) {
            host.get().findViewById(R.id.imageRecorder).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(host.get()).getLastRequestedPermission();
            host.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            idle(1000);
            if (refusal <= 2) {
                assertEquals(refusal, ShadowToast.shownToastCount());
                assertEquals(app.getString(R.string.accept_permission), ShadowToast.getTextOfLatestToast());
            }
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionGuideDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // None of the refused attempts started a service.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void scheduledRecordingStopsAfterItsDurationOrLoops() {
        // With a 20-second duration and cameraSchedule true, the scheduled recording uses camera 1
        // and ends after 20 s unless loopVideo is on.
        pref.getDurationSchedule().set(20);
        pref.getCameraSchedule().set(true);
        // RecordVideoActivity only sends the schedule start intent and finishes at once.
        Activity opener = Robolectric.buildActivity(RecordVideoActivity.class).setup().get();
        assertTrue(opener.isFinishing());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RecordScheduleService.ACTION_START_SCHEDULE, started.getAction());
        RecordScheduleService recording = run(RecordScheduleService.class, started);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        MediaRecorder first = recorder(recording);
        idle(19_000);
        assertFalse(shadowOf(recording).isStoppedBySelf());
        // loopVideo is read when the duration runs out, not at start. Turning it on at 19 s makes
        // the 20 s mark start a new recorder instead of stopping the service.
        pref.getLoopVideo().set(true);
        idle(1_000);
        assertFalse(shadowOf(recording).isStoppedBySelf());
        assertNotSame(first, recorder(recording));
        // With loop off again, the next 20-second period ends the service.
        pref.getLoopVideo().set(false);
        idle(20_000);
        assertTrue(shadowOf(recording).isStoppedBySelf());
    }

    @Test
    public void shortcutActivitiesStartTheirCameraAndFinish() {
        // RecordBackActivity starts camera 0 and RecordFrontActivity starts camera 1; neither
        // stays open.
        Activity back = Robolectric.buildActivity(RecordBackActivity.class).setup().get();
        assertEquals(0, shadowOf(app).getNextStartedService().getIntExtra("CAMERA_ID", -1));
        assertTrue(back.isFinishing());
        Activity front = Robolectric.buildActivity(RecordFrontActivity.class).setup().get();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RecordService1.ACTION_START, started.getAction());
        assertEquals(1, started.getIntExtra("CAMERA_ID", -1));
        assertTrue(front.isFinishing());
    }
}

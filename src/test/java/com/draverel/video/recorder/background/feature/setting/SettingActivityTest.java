/*
 * Exercises SettingActivity's rows, each a PreferenceView tied to one AppSettings value. Dialog
 * rows open a dialog and write the chosen value back, updating the row summary. Switch rows flip a
 * boolean preference together with their QkSwitch. The do-not-disturb row only turns on once
 * notification policy access is granted, and screen rows start other activities. prefs comes from
 * the activity itself, so reads see the store the rows write. The last test ties the password row
 * to SplashActivity's route to SecurityActivity.
 */
package com.draverel.video.recorder.background.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recorder.settings.AppSettings;
import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.feature.main.SecurityActivity;
import com.draverel.video.recorder.background.feature.main.SplashActivity;
import com.draverel.video.recorder.background.feature.setting.notification.NotificationActivity;
import com.draverel.video.recorder.background.feature.setting.shortcut.ShortCutActivity;
import com.draverel.video.recorder.background.view.PreferenceView;
import com.draverel.video.recorder.background.view.QkSwitch;
import com.f2prateek.rx.preferences2.Preference;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity activity;
    private AppSettings prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Taking the settings from the activity means every assertion reads the same store the
        // rows write to.
        prefs = activity.getPrefs();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PreferenceView row(int id) {
        return activity.findViewById(id);
    }

    /**
     * The idle lets the row's posted dialog show. ShadowDialog returns the latest dialog of the
     * whole test, so it can be stale if the row opened nothing.
     */
    private Dialog open(int rowId) {
        row(rowId).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private String summary(int rowId) {
        return ((TextView) row(rowId).findViewById(R.id.summaryView)).getText().toString();
    }

    @Test
    public void everyDialogRowOpensItsDialog() {
        int[] rows = {R.id.fpsVideo, R.id.bitrate, R.id.videoEncoder, R.id.directionRecord, R.id.cameraId,
                R.id.cameraAPI, R.id.audioSource, R.id.audioBitrate, R.id.audioSampleRate, R.id.autofocusMode,
                R.id.noiseReductionAlgorithm, R.id.colorEffect, R.id.exposure, R.id.zoomValue, R.id.nightMode, R.id.volumeKeyOption,
                R.id.dashCamMode, R.id.repeatRecording, R.id.maxLengthFile, R.id.maxDuration,
                R.id.videoStorageLocation, R.id.fileNameFormat, R.id.saveVideosPrefix, R.id.fileExtension,
                R.id.enterPassword, R.id.english, R.id.changeAppIcon, R.id.videoResolution};
        // The latest dialog before each click is kept. A row that opens nothing returns that same
        // object and fails assertNotSame, with the row's resource entry name as the message. Each
        // dialog is then dismissed so the next row starts clean.
        for (int id : rows) {
            Dialog before = ShadowDialog.getLatestDialog();
            Dialog dialog = open(id);
            assertNotSame(activity.getResources().getResourceEntryName(id), before, dialog);
            dialog.dismiss();
            idle();
        }
    }

    @Test
    public void choiceRowStoresTheCheckedChoiceAndShowsIt() {
        // The default summary is "Continuous video". Checking the infinity radio alone stores the
        // string "3", closes the dialog without a confirm press, and changes the summary to
        // "Infinity".
        assertEquals("Continuous video", summary(R.id.autofocusMode));
        Dialog dialog = open(R.id.autofocusMode);
        ((RadioButton) dialog.findViewById(R.id.radioInfinity)).setChecked(true);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("3", prefs.getAutofocusMode().get());
        assertEquals("Infinity", summary(R.id.autofocusMode));
    }

    @Test
    public void textRowStoresTheTypedTextAndShowsIt() {
        Dialog dialog = open(R.id.saveVideosPrefix);
        ((EditText) dialog.findViewById(R.id.editText)).setText("CAM_");
        // Confirm stores the typed text as is and shows the same text as the row's summary.
        dialog.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertEquals("CAM_", prefs.getSaveFilePrefix().get());
        assertEquals("CAM_", summary(R.id.saveVideosPrefix));
    }

    @Test
    public void listRowStoresThePickedItemAndShowsIt() {
        Dialog dialog = open(R.id.repeatRecording);
        RecyclerView list = dialog.findViewById(R.id.recyclerVideo);
        // The dialog's list isn't laid out in a test, so a measure with unspecified specs and a
        // 1000 by 5000 layout create the view holders. Position 3 is the "repeat 3 times" item.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        RadioButton three = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.radio);
        String label = activity.getString(R.string.activity_setting_repeatRecording_title_repeat) + " 3 "
                + activity.getString(R.string.activity_setting_repeatRecording_title_times);
        assertEquals(label, three.getText().toString());
        three.performClick();
        idle();
        // The item at position 3 stores the integer 3, and its label becomes the row summary.
        assertEquals(3, (int) prefs.getRepeatRecording().get());
        assertEquals(label, summary(R.id.repeatRecording));
    }

    @Test
    public void durationRowStoresTheSliderValueAndShowsIt() {
        Dialog dialog = open(R.id.maxDuration);
        ((SeekBar) dialog.findViewById(R.id.seekBarDuration)).setProgress(125);
        // 125 seconds is stored as 125 and shown as 2 minutes 5 seconds, since 125 = 2 × 60 + 5.
        dialog.findViewById(R.id.relativeYes).performClick();
        idle();
        assertEquals(125, (int) prefs.getMaxDuration().get());
        assertEquals("2 " + activity.getString(R.string.fragment_schedule_relativeDuration_summary_miniute) + " 5 "
                + activity.getString(R.string.fragment_schedule_relativeDuration_summary_second), summary(R.id.maxDuration));
    }

    @Test
    public void switchRowsFlipTheirPrefs() {
        // Insertion order keeps failures in listed row order. Each row is paired with the getter
        // for the preference it should flip.
        Map<Integer, Function<AppSettings, Preference<Boolean>>> rows = new LinkedHashMap<>();
        rows.put(R.id.showNotify, AppSettings::getShowNotifyAfterRecord);
        rows.put(R.id.vibrateStart, AppSettings::getVibrateStart);
        rows.put(R.id.vibrateStop, AppSettings::getVibrateStop);
        rows.put(R.id.soundRecord, AppSettings::getSoundRecord);
        rows.put(R.id.pauseAndResume, AppSettings::getPauseAndResume);
        rows.put(R.id.flashCamera, AppSettings::getFlashCamera);
        rows.put(R.id.previewMode, AppSettings::getPreviewMode);
        rows.put(R.id.videoStabilization, AppSettings::getStabilization);
        rows.put(R.id.showTimer, AppSettings::getShowTimer);
        rows.put(R.id.storeLocationData, AppSettings::getStoreLocationData);
        rows.put(R.id.whiteBalance, AppSettings::getWhiteBalance);
        rows.put(R.id.nightVision, AppSettings::getNightVision);
        rows.put(R.id.hideVideoInGallery, AppSettings::getHideVideoInGallery);
        rows.put(R.id.hideVideoFromSystem, AppSettings::getHideVideoSystem);
        rows.put(R.id.verifyUser, AppSettings::getVerifyUser);
        rows.put(R.id.fixVideoFreezeAfterScreenOff, AppSettings::getFixOffScreen);
        for (Map.Entry<Integer, Function<AppSettings, Preference<Boolean>>> entry : rows.entrySet()) {
            Preference<Boolean> pref = entry.getValue().apply(prefs);
            // The value is read before each click and both the preference and the switch must end
            // up inverted, so the check holds whatever the defaults are.
            boolean before = pref.get();
            row(entry.getKey()).performClick();
            assertEquals(!before, pref.get());
            assertEquals(!before, ((QkSwitch) row(entry.getKey()).getChildWidget()).isChecked());
        }
    }

    @Test
    public void doNotDisturbTurnsOnOnlyWithPolicyAccess() {
        // Without policy access the click only opens the system access screen and leaves the
        // preference false.
        row(R.id.disturbRecord).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, asked.getAction());
        assertFalse(prefs.getDoNotDisturb().get());
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        // Once access is granted and RESULT_OK arrives, the preference and its switch turn on.
        shadowOf(activity).receiveResult(asked, android.app.Activity.RESULT_OK, null);
        assertTrue(prefs.getDoNotDisturb().get());
        assertTrue(((QkSwitch) row(R.id.disturbRecord).getChildWidget()).isChecked());
        // Turning it off needs no access check and starts no screen.
        row(R.id.disturbRecord).performClick();
        assertFalse(prefs.getDoNotDisturb().get());
    }

    @Test
    public void screenRowsOpenTheirScreens() {
        row(R.id.customNotificationBar).performClick();
        assertEquals(SettingNotificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(R.id.changeRecordIcon).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(R.id.recordBackVideo).performClick();
        Intent shortcut = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortCutActivity.class.getName(), shortcut.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing, so it must be present and
        // false.
        assertFalse(shortcut.getBooleanExtra("shortCutFront", true));
        // The back image finishes the settings screen.
        activity.findViewById(R.id.imageBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordSetWithVerifyUserIsAskedOnTheNextStart() {
        // Verification is switched on first, so a stored password leads the next splash to the
        // password screen.
        row(R.id.verifyUser).performClick();
        Dialog dialog = open(R.id.enterPassword);
        ((EditText) dialog.findViewById(R.id.edtPassword)).setText("2468");
        dialog.findViewById(R.id.relativeYes).performClick();
        idle();
        assertEquals("2468", prefs.getPassword().get());
        // A splash built afterwards reads the same store and must route to SecurityActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(SecurityActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

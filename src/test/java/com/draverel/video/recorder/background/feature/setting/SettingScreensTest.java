/*
 * Drives the two notification-settings screens and the record-shortcut screen through their views
 * under Robolectric. It checks that typed text reaches both the row summaries and the posted test
 * notification, and that the shortcut screen stores, publishes and pins what the user picks. Each
 * test builds its activity with setup(), so it is resumed and laid out, then clicks views
 * directly. Dialogs and their confirm handlers run from the paused main looper, so the helpers
 * drain it after each click before reading anything. Stored values are read back through
 * AppSettings, the same settings object the screens write.
 */
package com.draverel.video.recorder.background.feature.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.TextView;

import app.recorder.settings.AppSettings;
import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.feature.record.RecordFrontActivity;
import com.draverel.video.recorder.background.feature.setting.notification.NotificationActivity;
import com.draverel.video.recorder.background.feature.setting.shortcut.ShortCutActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

/** The screens the settings open: the two notification screens and the record-shortcut screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * Robolectric's main looper is paused in these tests, so work posted by a click, such as
     * showing a dialog or applying its confirm, runs only when this drains the queue.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row, types into the dialog it opens and confirms; returns the row's summary. */
    private static String type(Activity activity, int rowId, int editId, int confirmId, String text) {
        // The click is idled before ShadowDialog.getLatestDialog is read, so the dialog returned
        // is the one this click opened and not an earlier one or none.
        activity.findViewById(rowId).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(editId)).setText(text);
        dialog.findViewById(confirmId).performClick();
        // The summary is read only after a second idle, so any summary update posted by the
        // confirm handler has run.
        idle();
        // The summary view is looked up inside the clicked row, so each row must contain its own
        // view with the id summaryView.
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.summaryView)).getText().toString();
    }

    /**
     * There is no idle after the click, so the preview must post synchronously; getNotification
     * returns null when nothing was posted under id 3232, and both callers then dereference it.
     */
    private static Notification testNotification(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(3232);
    }

    @Test
    public void customNotificationTestShowsTheTypedTitleContentAndIcon() {
        SettingNotificationActivity activity = Robolectric.buildActivity(SettingNotificationActivity.class).setup().get();
        assertEquals("Custom title", type(activity, R.id.notificationBarTitle, R.id.edtTitleNotification, R.id.relativeYes, "Custom title"));
        assertEquals("Custom text", type(activity, R.id.notificationBarContent, R.id.edtContentNotification, R.id.relativeYes, "Custom text"));
        Notification notification = testNotification(activity, R.id.notificationPreview);
        assertEquals("Custom title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Custom text", notification.extras.getString(Notification.EXTRA_TEXT));
        // The small icon's resource id must equal the icon stored in settings, so the preview
        // takes its icon from the saved preference.
        assertEquals((int) activity.getPrefs().getIconNotification().get(), notification.getSmallIcon().getResId());
    }

    @Test
    public void defaultNotificationTestShowsTheTypedTitleAndText() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Both rows of this screen open a dialog whose text field is editName, while the custom
        // screen uses separate title and content fields.
        assertEquals("Recording", type(activity, R.id.titleNotificationRecord, R.id.editName, R.id.relativeYes, "Recording"));
        assertEquals("Tap to open", type(activity, R.id.subNotificationRecord, R.id.editName, R.id.relativeYes, "Tap to open"));
        Notification notification = testNotification(activity, R.id.showNotificationRecord);
        assertEquals("Recording", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to open", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void shortcutLabelIsPublishedAfterItIsTyped() {
        // The "shortCutFront" extra makes the screen edit the front-camera shortcut; the later
        // checks on id "render_front" depend on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortCutActivity.class).putExtra("shortCutFront", true);
        ShortCutActivity activity = Robolectric.buildActivity(ShortCutActivity.class, intent).setup().get();
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        activity.findViewById(R.id.labelShortcut).performClick();
        idle();
        // Opening the label dialog alone publishes nothing; dynamic shortcuts appear only once the
        // typed label is confirmed.
        assertTrue(shortcuts.getDynamicShortcuts().isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editName)).setText("Rec front");
        dialog.findViewById(R.id.relativeYes).performClick();
        idle();
        // Confirming both saves the label in settings and pushes it into the dynamic shortcut with
        // id "render_front".
        assertEquals("Rec front", AppSettings.Companion.create(activity).getLabelShortFront().get());
        // findFirst().get() throws NoSuchElementException if no dynamic shortcut has that id, so a
        // missing shortcut fails here.
        ShortcutInfo front = shortcuts.getDynamicShortcuts().stream().filter(s -> s.getId().equals("render_front")).findFirst().get();
        assertEquals("Rec front", front.getShortLabel().toString());
    }

    @Test
    public void changeIconKeepsAPickedImageThatComesWithoutAPath() throws IOException {
        // Both storage permissions are granted before the activity is built, and the test then
        // expects the icon button to start an activity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortCutActivity.class).putExtra("shortCutFront", true);
        ShortCutActivity activity = Robolectric.buildActivity(ShortCutActivity.class, intent).setup().get();
        activity.findViewById(R.id.changeIconShortcut).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picked Uri is a content Uri with no file path behind it.
        Uri picked = Uri.parse("content://photos/1");
        RoboCursor row = new RoboCursor();
        // The resolver answers a DISPLAY_NAME query with the single row "icon.png" and serves
        // three bytes when the Uri is opened.
        row.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME));
        row.setResults(new Object[][]{{"icon.png"}});
        shadowOf(activity.getContentResolver()).setCursor(picked, row);
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // receiveResult delivers the picker result under the same intent that was started, so the
        // activity sees its own request code.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // The front icon setting must end up as a file path whose bytes equal the picked stream,
        // so the screen copies the content into a file rather than storing the Uri.
        File icon = new File(AppSettings.Companion.create(activity).getUriFront().get());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(icon.toPath()));
    }

    @Test
    public void createPinsTheRecordShortcutOfItsCamera() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortCutActivity.class).putExtra("shortCutFront", true);
        ShortCutActivity activity = Robolectric.buildActivity(ShortCutActivity.class, intent).setup().get();
        activity.findViewById(R.id.createShortcut).performClick();
        // get(0) throws if the click pinned nothing; the one pinned shortcut must be
        // "render_front" and launch RecordFrontActivity.
        ShortcutInfo pinned = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("render_front", pinned.getId());
        assertEquals(RecordFrontActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
        activity.findViewById(R.id.imageBack).performClick();
        assertTrue(activity.isFinishing());
    }
}

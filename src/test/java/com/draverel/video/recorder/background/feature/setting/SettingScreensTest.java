package com.draverel.video.recorder.background.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.feature.setting.notification.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screens the settings open: the two notification screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row, types into the dialog it opens and confirms; returns the row's summary. */
    private static String type(Activity activity, int rowId, int editId, int confirmId, String text) {
        activity.findViewById(rowId).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(editId)).setText(text);
        dialog.findViewById(confirmId).performClick();
        idle();
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.summaryView)).getText().toString();
    }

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
        assertEquals((int) activity.getPrefs().getIconNotification().get(), notification.getSmallIcon().getResId());
    }

    @Test
    public void defaultNotificationTestShowsTheTypedTitleAndText() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals("Recording", type(activity, R.id.titleNotificationRecord, R.id.editName, R.id.relativeYes, "Recording"));
        assertEquals("Tap to open", type(activity, R.id.subNotificationRecord, R.id.editName, R.id.relativeYes, "Tap to open"));
        Notification notification = testNotification(activity, R.id.showNotificationRecord);
        assertEquals("Recording", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to open", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}

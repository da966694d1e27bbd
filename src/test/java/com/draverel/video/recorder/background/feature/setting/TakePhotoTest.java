/*
 * Exercises the photo-settings screen and the front-camera photo shortcut under Robolectric. The
 * fields app and pref are shared by every helper and test, and pref reads the same stored settings
 * the activity writes, so assertions check both the stored value and the row's switch or summary.
 * open grants the given permissions before building the activity; with no arguments nothing is
 * granted, and a click then requests permissions instead of going ahead. click idles the main
 * looper after each tap so posted dialogs and updates have run. items lays out the latest dialog's
 * RecyclerView and returns its item views so a test can tap them.
 */
package com.draverel.video.recorder.background.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.recorder.settings.AppSettings;
import app.ui.dialog.PermissionGuideDialog;
import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.StandInCamera;
import com.draverel.video.recorder.background.feature.record.ShortcutHelper;
import com.draverel.video.recorder.background.feature.record.TakePhotoActivity;
import com.draverel.video.recorder.background.view.PreferenceView;
import com.draverel.video.recorder.background.view.QkSwitch;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TakePhotoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings pref = AppSettings.Companion.create(app);

    /**
     * Permissions are granted on the application before setup(), so the activity sees them from
     * its first check.
     */
    private SettingTakePhotoActivity open(String... granted) {
        shadowOf(app).grantPermissions(granted);
        return Robolectric.buildActivity(SettingTakePhotoActivity.class).setup().get();
    }

    private static PreferenceView row(SettingTakePhotoActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static void click(SettingTakePhotoActivity activity, int id) {
        row(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean switchOf(SettingTakePhotoActivity activity, int id) {
        // The row's child widget is cast to QkSwitch, so this helper only works on rows whose
        // widget is a switch.
        return ((QkSwitch) row(activity, id).getChildWidget()).isChecked();
    }

    /** The items of the latest dialog's list, laid out. */
    private static List<android.view.View> items(int listId) {
        // The looper is idled first so the just-opened dialog's list has been laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(listId);
        List<android.view.View> items = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this expects every item to fit on screen; otherwise the loop throws a
        // NullPointerException.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) items.add(list.findViewHolderForAdapterPosition(i).itemView);
        return items;
    }

    @Test
    public void eachRowChangesItsSettingAndSummary() {
        SettingTakePhotoActivity activity = open(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage granted, one click on each row flips its boolean: showNotify then reads
        // false and the three others read true, so showNotify starts on and the vibrate and flash
        // settings start off.
        click(activity, R.id.takePhotoShowNotify);
        click(activity, R.id.vibrateStart);
        click(activity, R.id.vibrateFinish);
        click(activity, R.id.flashCamera);
        assertFalse(pref.getTakePhotoShowNotify().get());
        assertFalse(switchOf(activity, R.id.takePhotoShowNotify));
        assertTrue(pref.getTakePhotoVibrateStart().get() && switchOf(activity, R.id.vibrateStart));
        assertTrue(pref.getTakePhotoVibrateFinish().get() && switchOf(activity, R.id.vibrateFinish));
        assertTrue(pref.getTakePhotoFlash().get() && switchOf(activity, R.id.flashCamera));

        // The camera and capture-mode settings are booleans: cameraId false shows "Back camera"
        // and true shows "Front camera", and captureMode true shows "Minimize latency".
        assertEquals("Back camera", row(activity, R.id.cameraId).getSummary());
        click(activity, R.id.cameraId);
        assertTrue(pref.getTakePhotoCameraId().get());
        assertEquals("Front camera", row(activity, R.id.cameraId).getSummary());
        click(activity, R.id.captureMode);
        assertTrue(pref.getTakePhotoCaptureMode().get());
        assertEquals("Minimize latency", row(activity, R.id.captureMode).getSummary());
    }

    @Test
    public void showNotificationAsksForStorageAndCountsRefusals() {
        // With nothing granted, tapping showNotify requests permissions with code 1111, yet the
        // setting is still switched on.
        SettingTakePhotoActivity activity = open();
        click(activity, R.id.takePhotoShowNotify);
        assertEquals(1111, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(pref.getTakePhotoShowNotify().get());
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Denials are delivered by hand; the first two each show one toast, which is why the count
        // reads 2.
        activity.onRequestPermissionsResult(1111, storage, denied);
        activity.onRequestPermissionsResult(1111, storage, denied);
        assertEquals(2, ShadowToast.shownToastCount());
        // The third denial shows no toast but opens PermissionGuideDialog, and isPermission then
        // holds 3, so the refusal count is kept in settings across calls.
        activity.onRequestPermissionsResult(1111, storage, denied);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionGuideDialog);
        assertEquals(3, (int) pref.getIsPermission().get());
    }

    @Test
    public void backResolutionListsTheCameraSizesAndShowsTheChoice() throws Exception {
        // StandInCamera.install() runs before either activity is built.
        StandInCamera.install();
        SettingTakePhotoActivity refused = open();
        click(refused, R.id.backResolution);
        // Without CAMERA, the resolution row requests permissions with code 123 instead of opening
        // the size list.
        assertEquals(123, shadowOf(refused).getLastRequestedPermission().requestCode);

        SettingTakePhotoActivity activity = open(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.backResolution);
        // The list is expected to hold three sizes, with "1280x720" at position 1.
        List<android.view.View> sizes = items(R.id.recyclerView);
        assertEquals(3, sizes.size());
        assertEquals("1280x720", ((TextView) sizes.get(1).findViewById(R.id.radio)).getText().toString());
        // Tapping the radio at item 1 closes the dialog and stores the size string plus width and
        // height taken from it: "1280x720" gives 1280 and 720, and the row summary shows the same
        // string.
        sizes.get(1).findViewById(R.id.radio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1280x720", pref.getSizePhotoBack().get());
        assertEquals(1280, (int) pref.getWidthPhotoBack().get());
        assertEquals(720, (int) pref.getHeightPhotoBack().get());
        assertEquals("1280x720", row(activity, R.id.backResolution).getSummary());
    }

    @Test
    public void iconRowShowsTheChosenIcon() {
        SettingTakePhotoActivity activity = open();
        click(activity, R.id.shortCutTakePhoto);
        // items(...).get(2) is the third icon, and iconPhotoCurrent becomes 3, so list positions
        // map to 1-based icon numbers; the row then shows icon_record_3 and the title
        // icon_shortcut_3.
        items(R.id.recyclerIcon).get(2).findViewById(R.id.iconItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, (int) pref.getIconPhotoCurrent().get());
        assertEquals(R.drawable.icon_record_3, (int) row(activity, R.id.shortCutTakePhoto).getIconRes());
        assertEquals(app.getString(R.string.icon_shortcut_3), row(activity, R.id.shortCutTakePhoto).getTitle());
    }

    @Test
    public void widgetRowPinsThePhotoShortcut() {
        SettingTakePhotoActivity activity = open();
        click(activity, R.id.frontWidgetTakePhoto);
        // The widget row pins exactly the shortcut with id "id_camera_front", and get(0) throws if
        // nothing was pinned.
        assertEquals("id_camera_front", app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getId());
    }

    @Test
    public void frontCameraShortcutSavesOnePhotoAndNotifies() throws Exception {
        StandInCamera.install();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The front photo size is set to 1280x720 before capture, and StandInCamera.lastCapture
        // must later read "1 1280x720".
        pref.getWidthPhotoFront().set(1280);
        pref.getHeightPhotoFront().set(720);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Photo Snapshots");
        // publishShortcuts registers the dynamic shortcuts, and the activity is launched with the
        // intent of the one whose id is "id_camera_front", so it sees that shortcut's extras; if
        // none matches, intent stays null.
        ShortcutHelper.instance.publishShortcuts(app);
        Intent intent = null;
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (info.getId().equals("id_camera_front")) intent = info.getIntent();
        }
        ActivityController<TakePhotoActivity> controller = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup();
        // Polls up to 3000 times with a 10 ms sleep, about 30 seconds; the sleep lets background
        // work proceed and the idle delivers what it posts, until the activity finishes itself.
        for (int i = 0; i < 3000 && !controller.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // listFiles returns null if the folder was never created, and photos.length then throws.
        File[] photos = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, photos.length);
        assertTrue(photos[0].length() > 0);
        assertEquals("1 1280x720", StandInCamera.lastCapture);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The first posted notification's title must be photo_saved; "android.title" is the
        // literal key behind Notification.EXTRA_TITLE.
        assertEquals(app.getString(R.string.photo_saved),
                shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));
    }
}

/*
 * Tests every settings dialog against one activity and one AppSettings created for it in setUp.
 * Two helpers carry the tests. show() idles the main looper after showing, so work the dialog
 * posted has run before any assertion. row() binds a list row straight from the adapter, so a row
 * can be clicked without a layout pass. Each test then checks the stored preference and whether
 * the dialog dismissed itself.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.recorder.settings.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;

/** Each settings dialog family: opened on an activity, a choice writes its pref and closes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsTest {
    private Activity activity;
    private AppSettings pref;

    @Before
    public void setUp() {
        // setup() takes the activity through its lifecycle until it is visible, so dialogs can be
        // shown on it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        pref = AppSettings.Companion.create(activity);
    }

    private <T extends Dialog> T show(T dialog) {
        dialog.show();
        // Runs anything the dialog posted to the main looper while showing, so its views are
        // filled before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Binds row {@code position} of the dialog's list and returns that row's view. */
    private View row(Dialog dialog, int recyclerId, int position) {
        RecyclerView recycler = dialog.findViewById(recyclerId);
        // Builds a fresh holder of view type 0 and binds it, so the row exists whether or not the
        // RecyclerView has laid out.
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void radioDialogPreselectsStoredValueAndSavesPick() {
        CameraApiDialog dialog = show(new CameraApiDialog(activity, pref));
        RadioButton original = dialog.findViewById(R.id.radioOriginalCameraAPI);
        // With no value stored, the original-API radio starts checked; one click on the Camera2
        // radio stores false and dismisses the dialog.
        assertTrue(original.isChecked());
        ((RadioButton) dialog.findViewById(R.id.radioCamera2API)).performClick();
        assertFalse(pref.getCameraApiOriginal().get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listDialogSavesPickedPattern() {
        FileNameFormatDialog dialog = show(new FileNameFormatDialog(activity, pref));
        // Row 19 of the format list holds the pattern yyyy-dd-MM_HH-mm-ss; clicking its radio
        // stores that pattern and closes the dialog.
        row(dialog, R.id.recyclerFormat, 19).findViewById(R.id.radio).performClick();
        assertEquals("yyyy-dd-MM_HH-mm-ss", pref.getFileNameFormat().get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void videoSizeDialogListsCameraProfilesAndSavesFrame() {
        int q1080 = CamcorderProfile.QUALITY_1080P, q720 = CamcorderProfile.QUALITY_720P;
        // Only two profiles are registered for camera 0, so the dialog lists exactly two sizes,
        // and the first, 1080p, is labelled width x height.
        ShadowCamcorderProfile.addProfile(0, q1080,
                ShadowCamcorderProfile.createProfile(0, q1080, 0, 0, 0, 30, 1920, 1080, 0, 0, 0, 0));
        ShadowCamcorderProfile.addProfile(0, q720,
                ShadowCamcorderProfile.createProfile(0, q720, 0, 0, 0, 30, 1280, 720, 0, 0, 0, 0));
        VideoSizeDialog dialog = show(new VideoSizeDialog(activity, pref));
        RecyclerView recycler = dialog.findViewById(R.id.recyclerView);
        assertEquals(2, recycler.getAdapter().getItemCount());
        RadioButton first = row(dialog, R.id.recyclerView, 0).findViewById(R.id.radio);
        assertEquals("1920x1080", first.getText().toString());
        assertTrue(first.isChecked());
        row(dialog, R.id.recyclerView, 1).findViewById(R.id.radio).performClick();
        // Picking the 720p row stores the quality name and the profile's frame width and height as
        // three separate preferences.
        assertEquals("QUALITY_720P", pref.getSizeVideo().get());
        assertEquals(1280, (int) pref.getWidthVideo().get());
        assertEquals(720, (int) pref.getHeightVideo().get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sliderDialogKeepsStoredValueUntilMoved() {
        pref.getMaxZoom().set(40f);
        pref.getZoom().set(25f);
        // The zoom is 25 of a maximum of 40; confirming without touching the seek bar must leave
        // the stored 25 unchanged.
        ZoomDialog untouched = show(new ZoomDialog(activity, pref));
        untouched.findViewById(R.id.relativeYes).performClick();
        assertEquals(25f, pref.getZoom().get(), 0f);
        assertFalse(untouched.isShowing());

        ZoomDialog moved = show(new ZoomDialog(activity, pref));
        ((SeekBar) moved.findViewById(R.id.seekBarZoom)).setProgress(31);
        moved.findViewById(R.id.relativeYes).performClick();
        assertEquals(31f, pref.getZoom().get(), 0f);
    }

    @Test
    public void textDialogsSaveTypedTextAndPasswordRejectsEmpty() {
        FilePrefixDialog prefix = show(new FilePrefixDialog(activity, pref));
        ((EditText) prefix.findViewById(R.id.editText)).setText("CAM_");
        // The prefix is saved exactly as typed, trailing underscore included.
        prefix.findViewById(R.id.btnConfirm).performClick();
        assertEquals("CAM_", pref.getSaveFilePrefix().get());
        assertFalse(prefix.isShowing());

        ValidatedInputDialog password = show(new ValidatedInputDialog(activity, pref));
        // Confirming while the field is empty shows the empty-input message and keeps the dialog
        // open.
        password.findViewById(R.id.relativeYes).performClick();
        assertEquals(View.VISIBLE, password.findViewById(R.id.textEmpty).getVisibility());
        assertTrue(password.isShowing());
    }

    @Test
    public void notificationIconDialogListsNotificationDrawablesAndSavesPick() {
        NotificationIconDialog dialog = show(new NotificationIconDialog(activity, pref));
        RecyclerView recycler = dialog.findViewById(R.id.recyclerView);
        // The adapter offers six notification icons; the stored value is a drawable resource id,
        // checked here through the prefix of its entry name.
        assertEquals(6, recycler.getAdapter().getItemCount());
        row(dialog, R.id.recyclerView, 0).findViewById(R.id.iconItem).performClick();
        String name = activity.getResources().getResourceEntryName(pref.getIconNotification().get());
        assertTrue(name, name.startsWith("ic_noti_"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void iconPickerLeavesOnlyChosenAliasEnabled() {
        IconPickerDialog dialog = show(new IconPickerDialog(activity, pref));
        // Row 2 is stored as icon 3, so rows map to 1-based icon numbers.
        row(dialog, R.id.recyclerView, 2).findViewById(R.id.iconItem).performClick();
        assertEquals(3, (int) pref.getIconMainCurrent().get());
        PackageManager pm = activity.getPackageManager();
        String pkg = activity.getPackageName();
        // Choosing an icon disables the SplashActivity launcher entry and, of the six main_ic_
        // aliases, enables only the chosen one.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                new ComponentName(pkg, "com.draverel.video.recorder.background.feature.main.SplashActivity")));
        for (int i = 1; i <= 6; i++) {
            assertEquals("main_ic_" + i, i == 3 ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                    new ComponentName(pkg, "com.draverel.video.recorder.background.main_ic_" + i)));
        }
        assertFalse(dialog.isShowing());
    }
}

/*
 * Drives MainActivity: its two-page pager and tab icons, and the side drawer whose rows each start
 * a screen, a share or pick intent, or a permission request. It also covers the "schedule" extra
 * that selects the second page, and the back press that shows a rating dialog until the rating
 * flag is stored. The prefs field reads the same stored settings the activity uses, so a test can
 * set a flag before acting. Each test gets a fresh activity from setUp. Dialogs and started
 * intents are read back from Robolectric shadows after idling the main looper.
 */
package com.draverel.video.recorder.background.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import app.recorder.settings.AppSettings;
import app.ui.dialog.RatingDialog;
import app.ui.dialog.SupportDialog;
import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.feature.main.recording.RecordingFragment;
import com.draverel.video.recorder.background.feature.main.schedule.ScheduleFragment;
import com.draverel.video.recorder.background.feature.setting.SettingActivity;
import com.draverel.video.recorder.background.feature.setting.SettingTakePhotoActivity;
import com.draverel.video.recorder.background.feature.support.SupportActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * NATIVE graphics gives real bitmaps and canvases, which frames() needs to render the decor view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings prefs = AppSettings.Companion.create(app);
    private MainActivity main;

    @Before
    public void setUp() {
        // setup() runs create through resume, so the view tree, tabs and pager adapter exist
        // before any test reads them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper for a second; drawing each frame is what moves the drawer's animation on. */
    private void frames() {
        View root = main.getWindow().getDecorView();
        for (int i = 0; i < 20; i++) {
            // Each frame needs a bitmap the size of the decor view. createBitmap rejects a zero
            // width or height, so this relies on setup having laid the window out.
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /**
     * Each call pops one intent from the shadow's queue of started activities, or returns null if
     * none was started, so it must directly follow the click it checks.
     */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void twoTabsWithIconsAndADrawerOfSixItems() {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        MainPagerAdapter pages = (MainPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter();
        assertEquals(2, tabs.getTabCount());
        assertNotNull(tabs.getTabAt(0).getIcon());
        assertNotNull(tabs.getTabAt(1).getIcon());
        assertTrue(pages.getItem(0) instanceof RecordingFragment);
        assertTrue(pages.getItem(1) instanceof ScheduleFragment);

        // The menu image opens the drawer with an animation, so isDrawerOpen is only true after
        // frames() has drawn it through.
        main.findViewById(R.id.imageMenu).performClick();
        frames();
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START));

        assertEquals(SupportActivity.class.getName(), tap(R.id.linearSupport).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(R.id.linearSetting).getComponent().getClassName());
        assertEquals(SettingTakePhotoActivity.class.getName(), tap(R.id.linearSettingTakePhoto).getComponent().getClassName());
        Intent share = tap(R.id.linearShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the stored application id taken from the same settings store.
        assertEquals(prefs.getApplicationId().get(), share.getStringExtra(Intent.EXTRA_TEXT));
        // The cut-video row starts a wrapping intent. The actual GET_CONTENT request for any video
        // type sits inside it under EXTRA_INTENT.
        Intent pick = tap(R.id.linearCutVideo).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());
        // The gallery row starts no screen here. It requests a runtime permission, identified by
        // request code 1111.
        main.findViewById(R.id.linearGallery).performClick();
        assertEquals(1111, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void scheduleExtraOpensTheScheduleTab() {
        // A true "schedule" extra makes the activity select page index 1, the ScheduleFragment
        // page, during setup.
        Intent intent = new Intent(app, MainActivity.class).putExtra("schedule", true);
        MainActivity fromSchedule = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) fromSchedule.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * Shared by three tests. With no stored rating, the first back press must show a RatingDialog
     * and keep the activity open.
     */
    private Dialog backOpensRating() {
        main.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog);
        assertTrue(rating.isShowing());
        assertFalse(main.isFinishing());
        return rating;
    }

    @Test
    public void backBeforeRatingAsksAndALowRatingLeadsToFeedbackWhoseDismissalExits() {
        Dialog rating = backOpensRating();
        ((RatingBar) rating.findViewById(R.id.star)).setRating(2);
        // A 2-star rating followed by yes leads to a SupportDialog. The idle lets the dialog work
        // posted to the looper run first.
        rating.findViewById(R.id.relativeYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback instanceof SupportDialog);
        assertFalse(main.isFinishing());
        // Dismissing the feedback dialog, not the rating dialog, is what finishes the activity.
        feedback.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aHighRatingOpensTheStorePage() {
        ((RatingBar) backOpensRating().findViewById(R.id.star)).setRating(5);
        // Setting 5 stars alone, with no button press, starts the store page for this package
        // after idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void closingTheRatingUnratedLeaves() {
        // Pressing no without giving any stars closes the dialog and finishes the activity.
        backOpensRating().findViewById(R.id.relativeNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnceRatedLeaves() {
        // With the rating already stored, back finishes at once. The check accepts either no
        // dialog at all or a latest dialog that isn't showing.
        prefs.getCheckRatingApp().set(true);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}

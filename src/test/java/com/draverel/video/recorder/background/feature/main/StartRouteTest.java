/*
 * Checks where the launcher SplashActivity sends the user, depending on stored settings. By
 * default a first start opens the subscription screen; MainActivity opens when that screen is
 * switched off, and SecurityActivity when user verification is on. It then checks
 * SecurityActivity's password gate. Each test writes preferences before building the activity,
 * since the route is chosen during setup.
 */
package com.draverel.video.recorder.background.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import app.recorder.settings.AppSettings;
import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.feature.iap.IapActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartRouteTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings prefs = AppSettings.Companion.create(app);

    /** Starts the launcher screen and returns the screen it opens; it always closes itself. */
    private String splashOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        // Pops the single intent the splash started; a splash that started nothing would fail here
        // with a null intent.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartStoresDefaultsAndOpensSubscriptionScreen() {
        assertEquals(IapActivity.class.getName(), splashOpens());
        // After a first start the stored first-start flag reads true, and the back-shortcut label
        // holds the default string from resources.
        assertTrue(prefs.getFirstStart().get());
        assertEquals(app.getString(R.string.activity_short_cut_labelShortcut_summary_1), prefs.getLabelShortBack().get());
    }

    @Test
    public void withoutSubscriptionScreenAtStartMainOpens() {
        prefs.getOpenIapOnStart().set(false);
        assertEquals(MainActivity.class.getName(), splashOpens());
    }

    @Test
    public void verifyUserOpensPasswordScreen() {
        prefs.getVerifyUser().set(true);
        assertEquals(SecurityActivity.class.getName(), splashOpens());
    }

    @Test
    public void wrongPasswordToastsAndRightOneOpensMain() {
        // With "4321" stored, the wrong entry "123456" only shows a toast and keeps the screen.
        // The matching entry opens MainActivity and finishes SecurityActivity.
        prefs.getPassword().set("4321");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        EditText password = security.findViewById(R.id.edtPassword);
        password.setText("123456");
        security.findViewById(R.id.relativeNext).performClick();
        assertEquals(app.getString(R.string.wrongPassword), ShadowToast.getTextOfLatestToast());
        assertFalse(security.isFinishing());

        password.setText("4321");
        security.findViewById(R.id.relativeNext).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
        assertTrue(security.isFinishing());
    }
}

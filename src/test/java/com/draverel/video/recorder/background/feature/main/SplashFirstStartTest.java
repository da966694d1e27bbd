/*
 * Checks that launching SplashActivity on a fresh install starts FirstStartService only the first
 * time. The first launch queues that service; a second launch in the same test, after the first
 * one has recorded its first start, queues no service.
 */
package com.draverel.video.recorder.background.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.draverel.video.recorder.background.service.FirstStartService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashFirstStartTest {
    @Test
    public void firstStartOnlyStartsFirstStartService() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(FirstStartService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // getNextStartedService removes what it returns, so null here means the second launch
        // started nothing new.
        assertNull(shadowOf(app).getNextStartedService());
    }
}

/*
 * Checks that BlackActivity finishes itself in three ways: when the delay passed as its "time"
 * extra has run out, when the stored off-screen setting turns true, and on a second back press
 * that comes soon enough after the first. Each test builds a fresh activity through open and moves
 * time by idling Robolectric's paused main looper instead of sleeping.
 */
package com.draverel.video.recorder.background.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.recorder.settings.AppSettings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlackActivityTest {

    /**
     * The extra is read as a delay in milliseconds. setup() runs create, start and resume, so any
     * close the activity schedules is already posted when this returns.
     */
    private BlackActivity open(long time) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlackActivity.class).putExtra("time", time);
        return Robolectric.buildActivity(BlackActivity.class, intent).setup().get();
    }

    @Test
    public void closesAfterItsTime() {
        BlackActivity activity = open(5000);
        // With a delay of 5000 ms, 4900 ms leaves the close still pending. The next 200 ms crosses
        // the 5000 mark, so the close must fall in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWhenTheScreenTurnsOff() {
        BlackActivity activity = open(0);
        // With time 0, idling the looper leaves the activity open, so 0 schedules no timed close.
        // The finish below can only come from the setting change.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The flag is written through a separate AppSettings instance, yet the activity reacts
        // after idle, so it observes the stored preference.
        AppSettings.Companion.create(activity).getIsOffScreen().set(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesOnlyOnASecondBackWithinTwoSeconds() {
        BlackActivity activity = open(0);
        activity.onBackPressed();
        assertEquals(activity.getString(com.backgroundvideorecorder.videosnapshorts.R.string.doubleBack), ShadowToast.getTextOfLatestToast());
        // After 2100 ms the two-second window from the first press has passed, so this press only
        // counts as a new first press. The press 1000 ms later falls inside the window and
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

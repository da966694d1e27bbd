/*
 * Tests the in-app purchase screen under Robolectric: the plan check marks, a buy tap that gets no
 * billing response, a purchase handed straight to the billing manager, and the close button with
 * and without the isKill extra. Each test starts the activity from an intent and idles the main
 * looper. Outcomes are read from the check images, the isUpdatedApp preference, isFinishing and
 * the next started activity.
 */
package com.draverel.video.recorder.background.feature.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.android.billingclient.api.Purchase;
import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.feature.main.MainActivity;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IapActivityTest {

    private IapActivity start(boolean isKill) {
        // isKill decides whether closing only finishes the screen or also opens MainActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IapActivity.class).putExtra("isKill", isKill);
        IapActivity activity = Robolectric.buildActivity(IapActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the id of the one check image that has a drawable, or -1 if none has one; it fails
     * if two are set or if the drawable is not ic_checked.
     */
    private int checkedPlan(IapActivity activity) {
        int[] checks = {R.id.imageCheckYear, R.id.imageCheckMonth, R.id.imageCheckWeek};
        int checked = -1;
        for (int i = 0; i < checks.length; i++) {
            ImageView image = activity.findViewById(checks[i]);
            // Unchecked plans must have no drawable at all, not a different image.
            if (image.getDrawable() != null) {
                assertEquals(-1, checked);
                assertEquals(R.drawable.ic_checked, shadowOf(image.getDrawable()).getCreatedFromResId());
                checked = checks[i];
            }
        }
        return checked;
    }

    private void assertStarted(IapActivity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // If nothing was started, next is null and this fails with a NullPointerException rather
        // than an assertion message.
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void yearPlanIsSelectedFromTheStartAndTapsSwitchIt() {
        IapActivity activity = start(false);
        assertEquals(R.id.imageCheckYear, checkedPlan(activity));
        activity.findViewById(R.id.viewMonth).performClick();
        assertEquals(R.id.imageCheckMonth, checkedPlan(activity));
        activity.findViewById(R.id.viewWeek).performClick();
        assertEquals(R.id.imageCheckWeek, checkedPlan(activity));
    }

    @Test
    public void buyWithoutPaymentLeavesTheAppUnpaidAndTheScreenOpen() {
        IapActivity activity = start(false);
        activity.findViewById(R.id.buttonBuy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No billing result arrives in the test, so the unlock flag stays false and nothing is
        // launched.
        assertFalse(activity.getPrefs().getIsUpdatedApp().get());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deliveredPurchaseUnlocksAndGoesToMain() throws Exception {
        IapActivity activity = start(false);
        // lsBilling is private, so reflection is used to reach the BillingManager and hand it a
        // "buy_year" purchase in the PURCHASED state.
        Field field = IapActivity.class.getDeclaredField("lsBilling");
        field.setAccessible(true);
        ((BillingManager) field.get(activity)).deliverPurchaseForTest(
                new Purchase(Collections.singletonList("buy_year"), Purchase.PurchaseState.PURCHASED));
        // Idles so any work posted by the delivery runs before the flag, finishing and navigation
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getPrefs().getIsUpdatedApp().get());
        assertTrue(activity.isFinishing());
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void closeOpensMain() {
        IapActivity activity = start(false);
        activity.findViewById(R.id.imageClose).performClick();
        assertTrue(activity.isFinishing());
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void closeWithIsKillOnlyFinishes() {
        IapActivity activity = start(true);
        activity.findViewById(R.id.imageClose).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

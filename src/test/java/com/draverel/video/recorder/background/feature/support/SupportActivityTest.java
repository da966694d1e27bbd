/*
 * Clicks each row of the support screen and checks the intent it starts or the dialog it opens.
 * clickAndGetStarted idles the main looper after the click and then takes the next started
 * activity from the shadow, which is null when the click started nothing. Ratings are set directly
 * on the RatingDialog's RatingBar. Five stars alone lead to the store page, while two stars
 * followed by confirm lead to SupportDialog and start no activity.
 */
package com.draverel.video.recorder.background.feature.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import app.recorder.settings.AppSettings;
import app.ui.dialog.RatingDialog;
import app.ui.dialog.SupportDialog;

import com.backgroundvideorecorder.videosnapshorts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    private SupportActivity start() {
        return Robolectric.buildActivity(SupportActivity.class).setup().get();
    }

    private Intent clickAndGetStarted(SupportActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void feedbackSendsMailToTheSupportAddress() {
        SupportActivity activity = start();
        // Feedback starts ACTION_VIEW on a mailto Uri whose last parameter is "to" with the
        // address from R.string.emailSupport.
        Intent intent = clickAndGetStarted(activity, R.id.feedback);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
        assertTrue(intent.getData().toString().endsWith("&to=" + activity.getString(R.string.emailSupport)));
    }

    @Test
    public void shareSendsTheApplicationId() {
        // The application id is stored before the activity is built, and the share intent must
        // carry it unchanged as EXTRA_TEXT.
        AppSettings.Companion.create(RuntimeEnvironment.getApplication()).getApplicationId().set("my.app.id");
        Intent intent = clickAndGetStarted(start(), R.id.shareThisApp);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("my.app.id", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        SupportActivity activity = start();
        activity.findViewById(R.id.reviewThisApp).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog);
        ((RatingBar) rating.findViewById(R.id.star)).setRating(5f);
        // Setting five stars, with no confirm click, is enough to start the market intent for this
        // package.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        // isClickYes stays false on this path, so the five-star jump does not record a confirm.
        assertFalse(activity.getPrefs().getIsClickYes().get());
    }

    @Test
    public void twoStarsOpenTheFeedbackDialog() {
        SupportActivity activity = start();
        activity.findViewById(R.id.reviewThisApp).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.star)).setRating(2f);
        // A low rating takes effect only on confirm, which opens SupportDialog; no activity is
        // started, so the shadow returns null.
        rating.findViewById(R.id.relativeYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SupportDialog);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void removeAdvertisingOpensTheSubscriptionScreenWithIsKill() {
        Intent intent = clickAndGetStarted(start(), R.id.removeAdvertising);
        // The subscription screen is matched by its class name string and must receive isKill as
        // true.
        assertEquals("com.draverel.video.recorder.background.feature.iap.IapActivity", intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isKill", false));
    }

    @Test
    public void backFinishes() {
        SupportActivity activity = start();
        activity.findViewById(R.id.imageBack).performClick();
        assertTrue(activity.isFinishing());
    }
}

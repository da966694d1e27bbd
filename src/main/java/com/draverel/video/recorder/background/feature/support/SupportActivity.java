/*
 * Support screen that inflates its binding, loads the email and share strings, then wires five
 * buttons to back, feedback email, share, upgrade and rating actions. Public static entry points
 * forward to private static handlers that take the activity as a parameter and read its fields.
 * The email and share handlers depend on loadEmailFields having run, which onCreate does before
 * any listener is attached. The rating flow runs from showRatingDialog through
 * SupportRatingDismissListener to handleRatingDismissed, which reads preferences the dialog can
 * set and then resets isClickYes. Most failures to start another activity are printed and shown as
 * a long error toast.
 */
package com.draverel.video.recorder.background.feature.support;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.ui.binding.ActivitySupportBinding;
import app.ui.dialog.RatingDialog;
import app.ui.dialog.SupportDialog;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.QkApplication;
import com.draverel.video.recorder.background.common.ThemedActivity;
import com.draverel.video.recorder.background.feature.iap.IapActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class SupportActivity extends ThemedActivity {
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the binding must only be read from one thread;
     * the first getBinding call, in onCreate, runs SupportBindingInflater.
     */
    private final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SupportBindingInflater(this));
    /**
     * These four strings stay empty until loadEmailFields replaces them in onCreate.
     */
    private String recipientEmail = "";
    private String emailSubject = "";
    private String emailBody = "";
    private String shareText = "";

    private final ActivitySupportBinding getBinding() {
        return (ActivitySupportBinding) this.bindingLazy.getValue();
    }

    /**
     * Tries the market: scheme first; if no app handles it, the fallback opens the web store page
     * without the extra flags.
     */
    private final void openStorePage() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intrinsics.checkNotNullExpressionValue(uri, "parse(\"market://details?id=$packageName\")");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // NEW_DOCUMENT with MULTIPLE_TASK opens the store in its own task, and NO_HISTORY
            // keeps it off the back stack once left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                // This fallback call sits inside the outer try, so if it also fails, the outer
                // catch prints the error and shows the toast.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.erroGetText), Toast.LENGTH_LONG).show();
        }
    }

    private final void loadEmailFields() {
        String email = getString(R.string.emailSupport);
        Intrinsics.checkNotNullExpressionValue(email, "this.getString(R.string.emailSupport)");
        this.recipientEmail = email;
        String subject = getString(R.string.emailSupportSubject);
        Intrinsics.checkNotNullExpressionValue(subject, "this.getString(R.string.emailSupportSubject)");
        this.emailSubject = subject;
        String message = getString(R.string.emailSupportMessage);
        Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.emailSupportMessage)");
        this.emailBody = message;
        // The share text is the stored applicationId preference, not a string resource.
        String applicationId = getPrefs().getApplicationId().get();
        Intrinsics.checkNotNullExpressionValue(applicationId, "pref.applicationID.get()");
        this.shareText = applicationId;
    }

    // Entry points used by the listener classes of this package.
    public static void onEmailClick(SupportActivity activity, View view) {
        sendSupportEmail(activity, view);
    }

    public static void onShareClick(SupportActivity activity, View view) {
        shareApp(activity, view);
    }

    public static void onRateClick(SupportActivity activity, View view) {
        showRatingDialog(activity, view);
    }

    public static void onUpgradeClick(SupportActivity activity, View view) {
        openUpgrade(activity, view);
    }

    public static void onRatingDismissed(SupportActivity activity, DialogInterface dialogInterface) {
        handleRatingDismissed(activity, dialogInterface);
    }

    public static void onBackClick(SupportActivity activity, View view) {
        goBack(activity, view);
    }

    /**
     * Each listener receives this activity so its click can reach the matching static entry point.
     */
    private final void setupClickListeners() {
        getBinding().imageBack.setOnClickListener(new SupportBackClickListener(this));
        getBinding().feedback.setOnClickListener(new SupportFeedbackClickListener(this));
        getBinding().shareThisApp.setOnClickListener(new SupportShareClickListener(this));
        getBinding().removeAdvertising.setOnClickListener(new SupportRemoveAdvertisingClickListener(this));
        getBinding().reviewThisApp.setOnClickListener(new SupportReviewClickListener(this));
    }

    private static final void goBack(SupportActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    private static final void sendSupportEmail(SupportActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // Subject and body are URI-encoded (as in SupportDialog), so spaces, newlines or '&' do not split the query.
            intent.setData(Uri.parse("mailto:?subject=" + Uri.encode(activity.emailSubject) + "&body=" + Uri.encode(activity.emailBody) + "&to=" + activity.recipientEmail));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.erroGetText), Toast.LENGTH_LONG).show();
        }
    }

    private static final void shareApp(SupportActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // A plain-text SEND intent started without a chooser; if no app can take it, the catch
            // shows the error toast.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", activity.shareText);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            String errorText = activity.getString(R.string.erroGetText);
            Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show();
        }
    }

    private static final void openUpgrade(SupportActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            // Registers this activity in QkApplication before IapActivity is started, and passes
            // the isKill extra as true.
            QkApplication.Companion.setCurrentActivity(this$0);
            Intent intent = new Intent(this$0, IapActivity.class);
            intent.putExtra("isKill", true);
            this$0.startActivity(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
            // The duration 1 is the value of Toast.LENGTH_LONG, as used by the other handlers.
            Toast.makeText(this$0, this$0.getString(R.string.erroGetText), 1).show();
        }
    }

    private static final void showRatingDialog(SupportActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog ratingDialog = new RatingDialog(activity, activity.getPrefs());
        // The dismiss listener is set before show so that every way of closing the dialog reaches
        // handleRatingDismissed.
        ratingDialog.setOnDismissListener(new SupportRatingDismissListener(activity));
        ratingDialog.show();
    }

    // A rating of 4 or more opens the store page, a lower one shows the support dialog.
    private static final void handleRatingDismissed(SupportActivity activity, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean isClickYes = activity.getPrefs().getIsClickYes().get();
        Intrinsics.checkNotNullExpressionValue(isClickYes, "pref.isClickYes.get()");
        // Only when isClickYes is true is the stored rating used: 4.5 opens the store page, 3.5
        // shows SupportDialog.
        if (isClickYes.booleanValue()) {
            Float rating = activity.getPrefs().getRatingApp().get();
            Intrinsics.checkNotNullExpressionValue(rating, "pref.ratingApp.get()");
            if (rating.floatValue() >= 4.0f) {
                activity.openStorePage();
            } else {
                new SupportDialog(activity, activity.getPrefs()).show();
            }
        } else {
            // Without that click, the stored rating is overwritten with 4.0 and no dialog or store
            // page opens.
            activity.getPrefs().getRatingApp().set(Float.valueOf(4.0f));
        }
        // Cleared in every case, so a later dismiss without a new click takes the else branch.
        activity.getPrefs().getIsClickYes().set(Boolean.FALSE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling getBinding here inflates the layout, so the views exist before
        // setupClickListeners attaches listeners to them.
        setContentView(getBinding().getRoot());
        // Must run before setupClickListeners so no click can read the empty initial strings.
        loadEmailFields();
        setupClickListeners();
    }
}

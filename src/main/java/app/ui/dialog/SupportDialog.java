/*
 * Collects feedback text and opens a mailto link with it. Tapping relativeYes reads the support
 * address and subject from string resources and takes the typed text as the body. It then starts a
 * VIEW intent on the built mailto URI and closes the dialog. Tapping relativeNo just closes.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.ui.binding.RatingFeedbackLayoutBinding;
import app.recorder.settings.AppSettings;
import app.media.ScreenUtils;

public final class SupportDialog extends Dialog {

    private final Activity activity;
    /**
     * Filled only when relativeYes is tapped, and empty until then.
     */
    private String supportEmail = "";
    private String supportSubject = "";
    private String supportBody = "";

    public SupportDialog(Activity activity, AppSettings pref) {
        super(activity);
        this.activity = activity;

        RatingFeedbackLayoutBinding binding = RatingFeedbackLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenSize(activity).x * 0.9);
            window.setAttributes(lp);
        }
        setCancelable(true);

        binding.relativeYes.setOnClickListener(view -> {

            supportEmail = activity.getString(R.string.emailSupport);
            supportSubject = activity.getString(R.string.emailSupportSubject);
            supportBody = (binding.edtFeedback.getText()).toString();

            Intent sendIntent = new Intent("android.intent.action.VIEW");

            // Subject and body are percent-encoded with Uri.encode, so spaces, & and = in the
            // feedback cannot split the query. For example, "a&b" becomes "a%26b".
            Uri data = Uri.parse("mailto:?subject=" + Uri.encode(supportSubject) + "&body=" + Uri.encode(supportBody) + "&to=" + supportEmail);
            sendIntent.setData(data);
            // startActivity throws ActivityNotFoundException when no app handles the intent, and
            // in that case the dismiss below is not reached.
            activity.startActivity(sendIntent);
            if (isShowing()) {
                dismiss();
            }
        });

        binding.relativeNo.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }
}

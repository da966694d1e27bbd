/*
 * Wraps a plain Dialog that offers a reward action and a subscription action, reporting back
 * through two Kotlin callbacks. showRewardDialog builds a fresh dialog on each call and shares one
 * BooleanRef between the click and dismiss listeners. As a result, onDismiss runs only when the
 * dialog closes without the reward view being tapped.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.feature.iap.IapActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class RewardDialog {

	private Dialog dialog;

	private static final void onYesClick(Ref.BooleanRef isYesClicks, Function0<Unit> yesClicks, RewardDialog rewardDialog, View view) {
		// The flag is set before dismissDialog, so the dismiss listener it triggers sees true and
		// skips onDismiss.
		isYesClicks.element = true;
		yesClicks.invoke();
		rewardDialog.dismissDialog();
	}

	private static final void onSubscriptionClick(Activity activity, View view) {
		// Opens the purchase screen with isKill set but leaves the dialog open.
		Intent i = new Intent(activity, (Class<?>) IapActivity.class);
		i.putExtra("isKill", true);
		activity.startActivity(i);
	}

	private static final void onDialogDismissed(Ref.BooleanRef isYesClicks, Function0<Unit> onDismiss, DialogInterface dialogInterface) {
		// Dismissing without taking the reward reports back to the caller
		if (!isYesClicks.element) {
			onDismiss.invoke();
		}
	}

	public final void dismissDialog() {
		Dialog dialog2 = this.dialog;
		if (dialog2 != null) {
			dialog2.dismiss();
		}
	}

	public final void showRewardDialog(Activity activity, Function0<Unit> yesClicks, final Function0<Unit> onDismiss) {
		// Replaces any earlier dialog reference, so dismissDialog then acts only on the newest
		// dialog.
		this.dialog = new Dialog(activity);
		Dialog dialog2 = this.dialog;
		if (dialog2 != null) {
			Ref.BooleanRef isYesClicks = new Ref.BooleanRef();
			Window window = dialog2.getWindow();
			if (window != null) {
				// A color of 0 is fully transparent ARGB.
				window.setBackgroundDrawable(new ColorDrawable(0));
			}
			dialog2.setContentView(R.layout.dialog_reward);
			RewardDialog rewardDialog = this;
			dialog2.findViewById(R.id.viewReward).setOnClickListener(view -> onYesClick(isYesClicks, yesClicks, rewardDialog, view));
			dialog2.findViewById(R.id.viewSubscription).setOnClickListener(view -> onSubscriptionClick(activity, view));
			dialog2.setOnDismissListener(dialogInterface -> onDialogDismissed(isYesClicks, onDismiss, dialogInterface));
			dialog2.show();
		}
	}
}

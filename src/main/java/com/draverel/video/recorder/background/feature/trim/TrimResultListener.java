/*
 * Forwards each result from the trim launcher to TrimmerActivity.onTrimResult, along with the
 * activity it was created for. The untyped callback result is cast to ActivityResult.
 */
package com.draverel.video.recorder.background.feature.trim;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class TrimResultListener implements ActivityResultCallback {
    public final TrimmerActivity activity;

    public TrimResultListener(TrimmerActivity trimmerActivity) {
        this.activity = trimmerActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        TrimmerActivity.onTrimResult(this.activity, (ActivityResult) result);
    }
}

package com.draverel.video.recorder.background.feature.trim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.ThemedActivity;
import com.gowtham.library.utils.TrimType;
import com.gowtham.library.utils.TrimVideo;

import java.io.File;

/**
 * Opens the trimmer library for the video Uri given in "EXTRA_VIDEO_PATH". After a successful trim
 * it hands the trimmed file to a video viewer and closes.
 */
public final class TrimmerActivity extends ThemedActivity {
    private final ActivityResultLauncher<Intent> videoTrimLauncher;

    public TrimmerActivity() {
        // Result launchers must be registered before the activity reaches STARTED, so registering
        // at construction satisfies that rule.
        this.videoTrimLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new TrimResultListener(this));
    }

    private final String stringOf(int resId) {
        return getString(resId);
    }

    public static void onTrimResult(TrimmerActivity trimmerActivity, ActivityResult result) {
        handleTrimResult(trimmerActivity, result);
    }

    private static final void handleTrimResult(TrimmerActivity trimmerActivity, ActivityResult result) {
        // A cancelled trim, or a result with no data, closes this screen without opening a viewer.
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            trimmerActivity.onBackPressed();
            return;
        }
        // The trimmer returns a file path; a viewer needs it as a file:// Uri, which the default
        // VM policy forbids handing out, so it is lifted as IntentHelpers does.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Uri trimmedUri = Uri.fromFile(new File(TrimVideo.getTrimmedVideoPath(result.getData())));
        Toast.makeText(trimmerActivity, trimmerActivity.stringOf(R.string.Trim_video_done), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(trimmedUri, "video/*");
        // The viewer opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        trimmerActivity.startActivity(intent);
        trimmerActivity.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trimmer);
        String videoUri = getIntent().getStringExtra("EXTRA_VIDEO_PATH");
        if (videoUri == null) {
            videoUri = "";
        }
        // A missing extra becomes an empty string. In that case the trimmer is never launched and
        // this screen stays open.
        if (videoUri.length() > 0) {
            // The trimmer screen follows the app's language setting
            TrimVideo.activity(videoUri).setTrimType(TrimType.MIN_MAX_DURATION).setLocal(getPrefs().getLanguage().get().compareTo("Vi\u1ec7t Nam") == 0 ? "vi" : "en").setMinToMax(2, 30).start(this, this.videoTrimLauncher);
        }
    }
}

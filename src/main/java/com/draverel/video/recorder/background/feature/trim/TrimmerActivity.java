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
 * Opens the trimmer library for the path given in "EXTRA_VIDEO_PATH". After a successful trim it
 * hands the trimmed file to a video viewer and closes.
 */
public final class TrimmerActivity extends ThemedActivity {
    private final ActivityResultLauncher<Intent> videoTrimLauncher;

    public TrimmerActivity() {
        // Result launchers must be registered before the activity reaches STARTED, so registering
        // at construction satisfies that rule.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new TrimResultListener(this));
        this.videoTrimLauncher = registerForActivityResult;
    }

    private final String stringOf(int i2) {
        String string = getString(i2);
        return string;
    }

    public static void onTrimResult(TrimmerActivity trimmerActivity, ActivityResult aVar) {
        handleTrimResult(trimmerActivity, aVar);
    }

    private static final void handleTrimResult(TrimmerActivity trimmerActivity, ActivityResult aVar) {
        // -1 is RESULT_OK. A cancelled trim, or a result with no data, closes this screen without
        // opening a viewer.
        if (aVar.getResultCode() != -1 || aVar.getData() == null) {
            trimmerActivity.onBackPressed();
            return;
        }
        // The trimmer returns a file path; a viewer needs it as a file:// Uri, which the default
        // VM policy forbids handing out, so it is lifted as IntentHelpers does.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Uri parse = Uri.fromFile(new File(TrimVideo.getTrimmedVideoPath(aVar.getData())));
        Toast.makeText(trimmerActivity, trimmerActivity.stringOf(R.string.Trim_video_done), 0).show();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(parse, "video/*");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the viewer opens in its own task.
        intent.addFlags(268435456);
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
        String stringExtra = getIntent().getStringExtra("EXTRA_VIDEO_PATH");
        if (stringExtra == null) {
            stringExtra = "";
        }
        // A missing extra becomes an empty path. In that case the trimmer is never launched and
        // this screen stays open.
        if (stringExtra.length() > 0) {
            // The trimmer screen follows the app's language setting
            TrimVideo.activity(stringExtra).setTrimType(TrimType.MIN_MAX_DURATION).setLocal(((String) getPrefs().getLanguage().get()).compareTo("Vi\u1ec7t Nam") == 0 ? "vi" : "en").setMinToMax(2, 30).start(this, this.videoTrimLauncher);
        }
    }
}

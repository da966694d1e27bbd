package com.draverel.video.recorder.background.feature.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draverel.video.recorder.background.service.RecordService1;

/**
 * Target of the "render_back" shortcut: records with the back camera (a running recording is
 * stopped first, as the tiles do) and closes, showing nothing.
 */
public class RecordBackActivity extends Activity {
    protected int cameraId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (RecordService1.isRunning()) {
            stopService(new Intent(this, RecordService1.class));
        }
        RecordService1.startRecording(this, cameraId());
        finish();
    }
}

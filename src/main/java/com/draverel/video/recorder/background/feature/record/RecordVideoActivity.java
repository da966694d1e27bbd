package com.draverel.video.recorder.background.feature.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.draverel.video.recorder.background.service.RecordScheduleService;

/**
 * Opened by ScheduleWork at the scheduled time: starts the scheduled recording and closes, showing
 * nothing.
 */
public final class RecordVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, RecordScheduleService.class);
        intent.setAction(RecordScheduleService.ACTION_START_SCHEDULE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, intent);
        } else {
            startService(intent);
        }
        finish();
    }
}

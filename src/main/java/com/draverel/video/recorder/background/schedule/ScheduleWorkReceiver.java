/*
 * Starts RecordScheduleService with the start-schedule action on any broadcast it receives; the
 * incoming intent's action is not checked. From API 26 the start goes through
 * startForegroundService, which requires the service to call startForeground soon after. Older
 * versions use a plain startService. A null context skips the start.
 */
package com.draverel.video.recorder.background.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.draverel.video.recorder.background.service.RecordScheduleService;

public final class ScheduleWorkReceiver extends BroadcastReceiver {
    private final void startScheduleService(Context context) {
        Intent intent = new Intent(context, RecordScheduleService.class);
        intent.setAction("com.draverel.video.recorder.background.service.ACTION_START_SCHEDULE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("Main12345", "Schedule do work");
        if (context != null) {
            startScheduleService(context);
        }
    }
}

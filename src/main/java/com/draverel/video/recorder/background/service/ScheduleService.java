package com.draverel.video.recorder.background.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.media.ScheduleUtils;
import app.recorder.settings.AppSettings;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.QkApplication;
import com.draverel.video.recorder.background.feature.main.BlackActivity;
import com.f2prateek.rx.preferences2.Preference;

/**
 * Foreground service that shows the pending schedule as "day time" and queues the recording after
 * the "delay" extra. It stops itself on RECORD_BEGIN.
 */
public final class ScheduleService extends Service {
    private long delayMillis;
    // Tracks the screen state and stops this service once a scheduled recording begins
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = null;
            AppSettings settings;
            if (context != null) {
                settings = AppSettings.Companion.create(context);
            } else {
                settings = null;
            }
            if (intent != null) {
                action = intent.getAction();
            }
            if (action != null) {
                switch (action) {
                    case "com.draverel.video.recorder.background.service.ScheduleService.RECORD_BEGIN":
                        Intent stopIntent = new Intent(context, ScheduleService.class);
                        ScheduleService.this.stopService(stopIntent);
                        break;
                    case "android.intent.action.SCREEN_ON":
                        if (settings != null) {
                            Preference<Boolean> screenOff = settings.getIsOffScreen();
                            if (screenOff != null) {
                                screenOff.set(Boolean.FALSE);
                            }
                        }
                        break;
                    case "android.intent.action.SCREEN_OFF":
                        if (settings != null) {
                            Preference<Boolean> screenOff = settings.getIsOffScreen();
                            if (screenOff != null) {
                                screenOff.set(Boolean.TRUE);
                            }
                        }
                        break;
                }
            }
        }
    };
    private String time = "";
    private String day = "";

    private final String getLocalizedString(int i2) {
        String string = getString(i2);
        Activity a2 = QkApplication.Companion.getCurrentActivity();
        return a2 == null ? string : a2.getString(i2);
    }

    private final void startSchedule(long j) {
        Log.d("Main12345", "startSchedule: " + j);
        ScheduleUtils.Companion.scheduleRecording(this, j);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter("com.draverel.video.recorder.background.service.ScheduleService.RECORD_BEGIN");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        // Same screen-state receiver as FirstStartService, registered for this service's lifetime
        // because screen broadcasts need runtime registration.
        // From API 33 a receiver of the app's own broadcasts must say it is not exported (else Android 14 throws).
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.screenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.screenReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.screenReceiver);
        stopService(new Intent(this, ScheduleService.class));
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int i2, int i3) {
        // String.valueOf turns a missing extra into the text "null", which counts as non-empty in
        // the check below.
        this.time = String.valueOf(intent.getStringExtra("time"));
        this.day = String.valueOf(intent.getStringExtra("day"));
        this.delayMillis = intent.getLongExtra("delay", 0);
        // A missing or zero delay skips everything: no notification is posted and no recording is
        // scheduled.
        if (this.time.length() > 0 && this.day.length() > 0 && this.delayMillis != 0) {
            NotificationManager systemService = getSystemService(NotificationManager.class);
            if (Build.VERSION.SDK_INT >= 26) {
                String channelId = "NOTIFICATION_RECORD";
                systemService.createNotificationChannel(new NotificationChannel(channelId, "Foreground Service Channel", 3));
            }
            Intent intent2 = new Intent(this, BlackActivity.class);
            // The delay is passed as a long under "time". The receiver must read it with
            // getLongExtra.
            intent2.putExtra("time", this.delayMillis);
            // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT, and API 31 requires a mutability
            // flag. Request code 0 with UPDATE_CURRENT means each start replaces the previous
            // extras.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent2, Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728);
            NotificationCompat.Builder eVar = new NotificationCompat.Builder(this, "NOTIFICATION_RECORD");
            eVar.setContentTitle(getLocalizedString(R.string.title_schedule));
            eVar.setContentText(this.day + " " + this.time);
            eVar.setSmallIcon(R.drawable.icon_main_1);
            eVar.setContentIntent(activity);
            Notification b = eVar.build();
            // Id 5000 is shared with FirstStartService, so this notification replaces theirs.
            systemService.notify(5000, b);
            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(5000, b);
            } else {
                startForeground(5000, b);
            }
            // Scheduling happens only after the notification is up. The delay is in milliseconds,
            // as given by the caller.
            startSchedule(this.delayMillis);
        }
        // START_NOT_STICKY: not recreated after being killed, so the intent above is not
        // redelivered.
        return 2;
    }
}

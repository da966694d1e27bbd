/*
 * Shows a foreground notification for an upcoming scheduled recording and passes the delay to
 * ScheduleUtils to queue the recording job. onStartCommand reads the "time", "day" and "delay"
 * extras. Only when both texts are non-empty and the delay is non-zero does it build the
 * notification, whose tap opens BlackActivity with the delay, and schedule the work. Between
 * onCreate and onDestroy, the same screen-state receiver as FirstStartService updates isOffScreen.
 * That receiver stops this service when the record-begin broadcast arrives, which ScheduleWork
 * sends when the job runs.
 */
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

public final class ScheduleService extends Service {
    /**
     * Delay in milliseconds taken from the latest start. A value of 0 means that start scheduled
     * nothing.
     */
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
    /**
     * Kept from the latest start only to build the notification's text.
     */
    private String time = "";
    private String day = "";

    /**
     * Uses the same lookup as FirstStartService: the current activity's resources when one exists,
     * otherwise this service's own.
     */
    private final String getLocalizedString(int resId) {
        String string = getString(resId);
        Activity activity = QkApplication.Companion.getCurrentActivity();
        return activity == null ? string : activity.getString(resId);
    }

    /**
     * Passes the delay unchanged to ScheduleUtils. ScheduleWork calls the same method with one day
     * when daily repeat is on.
     */
    private final void startSchedule(long delayMillis) {
        Log.d("Main12345", "startSchedule: " + delayMillis);
        ScheduleUtils.Companion.scheduleRecording(this, delayMillis);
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.screenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.screenReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(this.screenReceiver);
        stopService(new Intent(this, ScheduleService.class));
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.time = String.valueOf(intent.getStringExtra("time"));
        this.day = String.valueOf(intent.getStringExtra("day"));
        // A missing delay extra reads as 0, which fails the check below, so neither a notification
        // nor a schedule is made.
        this.delayMillis = intent.getLongExtra("delay", 0);
        if (this.time.length() > 0 && this.day.length() > 0 && this.delayMillis != 0) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "NOTIFICATION_RECORD";
                // This uses the same channel id and name as FirstStartService, so both services
                // post to one channel.
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent blackIntent = new Intent(this, BlackActivity.class);
            // BlackActivity receives the numeric delay under the key "time", not the time text
            // shown in the notification.
            blackIntent.putExtra("time", this.delayMillis);
            // API 31 requires a mutability flag. Request code 0 with UPDATE_CURRENT means each
            // start replaces the previous extras.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, blackIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "NOTIFICATION_RECORD");
            builder.setContentTitle(getLocalizedString(R.string.title_schedule));
            // For example, day "Mon" and time "08:30" show as "Mon 08:30".
            builder.setContentText(this.day + " " + this.time);
            builder.setSmallIcon(R.drawable.icon_main_1);
            builder.setContentIntent(contentIntent);
            Notification notification = builder.build();
            // Both notify and startForeground use id 5000, so they show one notification, with the
            // second call updating it.
            notificationManager.notify(5000, notification);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(5000, notification);
            } else {
                startForeground(5000, notification);
            }
            // Scheduling runs on every valid start, after the service has been moved to the
            // foreground.
            startSchedule(this.delayMillis);
        }
        // Not recreated after being killed, so the intent above is not redelivered.
        return START_NOT_STICKY;
    }
}

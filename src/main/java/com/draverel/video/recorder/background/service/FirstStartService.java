/*
 * Runs as a foreground service with a welcome notification and, while alive, mirrors the screen
 * state into the isOffScreen setting. onCreate registers a single receiver for the screen on and
 * off broadcasts and the app's record-begin action, and onDestroy unregisters it, so those two
 * calls must stay paired. Each start makes sure the notification channel exists and promotes the
 * service to the foreground under id 5000. ScheduleService uses the same id and channel. A
 * record-begin broadcast stops this service.
 */
package com.draverel.video.recorder.background.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.recorder.settings.AppSettings;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.QkApplication;
import com.f2prateek.rx.preferences2.Preference;

public final class FirstStartService extends Service {
    // Tracks the screen state and stops this service once a scheduled recording begins
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null context or intent is tolerated. With no action nothing happens, and with no
            // settings the screen cases change nothing.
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
                        // Stopping through an explicit intent ends this service, and its onDestroy
                        // then unregisters this receiver.
                        Intent stopIntent = new Intent(context, FirstStartService.class);
                        FirstStartService.this.stopService(stopIntent);
                        break;
                    case "android.intent.action.SCREEN_ON":
                        // SCREEN_ON clears isOffScreen and SCREEN_OFF sets it. The settings object
                        // is rebuilt from the context on every broadcast.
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

    private final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating an existing channel id again keeps the channel, so calling this on every
            // start is harmless.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("NOTIFICATION_RECORD", "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Resolves the string through the current activity when there is one, and otherwise through
     * this service. The two can give different text if their configurations differ.
     */
    private final String getLocalizedString(int resId) {
        String string = getString(resId);
        Activity activity = QkApplication.Companion.getCurrentActivity();
        return activity == null ? string : activity.getString(resId);
    }

    private final void noOp() {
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
        // From API 33 a receiver of the app's own broadcasts must say it is not exported (else Android 14 throws).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.screenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.screenReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(this.screenReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotificationChannel();
        // The channel id must match the channel created just above, or the notification has no
        // channel to post to on API 26 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "NOTIFICATION_RECORD");
        builder.setContentTitle(getLocalizedString(R.string.welcome));
        builder.setContentText(getLocalizedString(R.string.welcome1));
        builder.setSmallIcon(R.drawable.icon_main_1);
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This promotion is what a start through startForegroundService expects to happen soon
            // after the start. Id 5000 is also used by ScheduleService.
            startForeground(5000, notification);
        } else {
            startForeground(5000, notification);
        }
        noOp();
        // The service is not recreated after the system kills it.
        return START_NOT_STICKY;
    }
}

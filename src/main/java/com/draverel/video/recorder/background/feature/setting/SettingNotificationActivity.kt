package com.draverel.video.recorder.background.feature.setting

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationCompat
import app.ui.binding.SettingNotificationBinding
import app.ui.dialog.NameInputDialog
import app.ui.dialog.NotificationIconDialog
import app.ui.dialog.TitleInputDialog
import com.draverel.video.recorder.background.common.ThemedActivity
import com.draverel.video.recorder.background.view.QkSwitch

class SettingNotificationActivity : ThemedActivity() {

    /**
     * Inflated on first access in onCreate; no locking because the binding is only touched from UI
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SettingNotificationBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        refreshState()
        setListeners()
    }

    private fun refreshState() {
        (binding.customNotification.widget() as QkSwitch).isChecked = pref.isCustomNotification.get()
        (binding.unClickNotification.widget() as QkSwitch).isChecked = pref.unClickNotification.get()
        binding.notificationTitle.setSummary(pref.customNotificationTitle.get())
        binding.notificationContent.setSummary(pref.customNotificationContent.get())
        binding.notificationIcon.setIconRes(pref.iconNotification.get())
    }

    private fun setListeners() {
        binding.back.setOnClickListener(::onBackClick)
        binding.customNotification.setOnClickListener {
            // Flips the stored value rather than reading the switch, so the switch always ends up
            // mirroring the preference.
            val newState = !pref.isCustomNotification.get()
            pref.isCustomNotification.set(newState)
            (binding.customNotification.widget() as QkSwitch).isChecked = newState
        }

        binding.unClickNotification.setOnClickListener {
            val newState = !pref.unClickNotification.get()
            pref.unClickNotification.set(newState)
            (binding.unClickNotification.widget() as QkSwitch).isChecked = newState
        }
        binding.notificationTitle.setOnClickListener {
            TitleInputDialog(this, pref).also {
                // The dialog writes the preference itself; re-reading it on any dismissal keeps
                // the summary in step, including after a cancel.
                it.setOnDismissListener {
                    binding.notificationTitle.setSummary(pref.customNotificationTitle.get())
                }
            }.show()
        }
        binding.notificationContent.setOnClickListener {
            NameInputDialog(this, pref).also {
                it.setOnDismissListener {
                    binding.notificationContent.setSummary(pref.customNotificationContent.get())
                }
            }.show()
        }
        binding.testNotification.setOnClickListener(::onTestNotificationClick)
        binding.notificationIcon.setOnClickListener {
            NotificationIconDialog(this, pref).also {
                it.setOnDismissListener {
                    binding.notificationIcon.setIconRes(pref.iconNotification.get())
                }
            }.show()
        }
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun onTestNotificationClick(v: View) {
        showDemoNotification()
    }

    private fun showDemoNotification() {

        // Used as both channel id and channel name. NotificationActivity uses the same string, so
        // both screens post to one channel.
        val id = "NOTIFICATION_RECORD_DEMO"
        val builder = NotificationCompat.Builder(this, id).apply {
            // Must be a valid drawable resource id, because a notification cannot be posted
            // without a small icon.
            setSmallIcon(pref.iconNotification.get())
            setContentTitle(pref.customNotificationTitle.get())
            setContentText(pref.customNotificationContent.get())
            setAutoCancel(true)
            // Only honoured below Oreo; from Oreo on, the channel importance decides.
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If the channel already exists, whichever importance it was first created with stays
            // in force.
            val channel = NotificationChannel(
                id,
                id, NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id means each test replaces the previous demo notification, including one
        // posted from NotificationActivity.
        notificationManager.notify(3232, builder.build())
    }
}

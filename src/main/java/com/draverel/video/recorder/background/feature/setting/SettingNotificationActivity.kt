/*
 * Runs the settings screen for a custom recording notification, keeping switches, summaries and an
 * icon row in step with stored preferences. onCreate inflates the lazy binding, copies preference
 * values into the views, then attaches the click handlers. The companion functions take the
 * activity as an explicit argument; each one changes or re-reads a preference and then writes that
 * value into its row. A preview action posts a demo notification built from the same custom title,
 * content and icon preferences.
 */
package com.draverel.video.recorder.background.feature.setting

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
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
     * Built on first access, which is setContentView in onCreate. Every later use of binding
     * therefore gets the views that are on screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SettingNotificationBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        refreshState()
        setListeners()
    }

    /**
     * Copies every stored value into its row so the screen opens showing the saved state. It runs
     * before setListeners, so setting the switch states here happens before any click handler is
     * attached.
     */
    private fun refreshState() {
        binding.customNotification.getChildWidget<QkSwitch>().isChecked = prefs.customNotification.get()
        binding.disableClickToStop.getChildWidget<QkSwitch>().isChecked = prefs.unClickNotification.get()
        binding.notificationBarTitle.summary = prefs.titleNotificationCustom.get()
        binding.notificationBarContent.summary = prefs.contentNotificationCustom.get()
        binding.notificationPreviewChooseIcon.iconRes = prefs.iconNotification.get()
    }

    private fun setListeners() {
        binding.imageBack.setOnClickListener(::onBackClick)
        binding.customNotification.setOnClickListener(NotificationBarCustomClickListener(this))
        binding.disableClickToStop.setOnClickListener(NotificationBarDisableClickToStopClickListener(this))
        binding.notificationBarTitle.setOnClickListener(NotificationBarTitleClickListener(this))
        binding.notificationBarContent.setOnClickListener(NotificationBarContentClickListener(this))
        binding.notificationPreview.setOnClickListener(::onTestNotificationClick)
        // The dialog gets prefs, but the icon row is not updated here. It changes only when the
        // dismiss listener runs and reads the preference again.
        binding.notificationPreviewChooseIcon.setOnClickListener {
            NotificationIconDialog(this, prefs).also {
                it.setOnDismissListener(NotificationBarIconDismissListener(this))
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

        val id = "NOTIFICATION_RECORD_DEMO"
        val builder = NotificationCompat.Builder(this, id).apply {
            // The icon preference is used as a drawable resource id, the same value shown in the
            // icon row.
            setSmallIcon(prefs.iconNotification.get())
            setContentTitle(prefs.titleNotificationCustom.get())
            setContentText(prefs.contentNotificationCustom.get())
            // Auto-cancel removes the demo notification from the shade when the user taps it.
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High, as NotificationActivity creates the same channel, so both tests behave alike.
            val channel = NotificationChannel(
                id,
                id, NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The id is fixed, so each new demo replaces the previous one instead of adding another.
        // NotificationActivity posts with the same id, so the two test notifications also replace
        // each other.
        notificationManager.notify(3232, builder.build())
    }

    companion object {
        @JvmStatic
        fun onCustomNotificationClick(activity: SettingNotificationActivity, v: View) = with(activity) {
            // The new state comes from the stored preference, not from the switch. For example, a
            // stored false is written back as true and the switch is then checked.
            val newState = !prefs.customNotification.get()
            prefs.customNotification.set(newState)
            binding.customNotification.getChildWidget<QkSwitch>().isChecked = newState
        }

        @JvmStatic
        fun onDisableClickToStopClick(activity: SettingNotificationActivity, v: View) = with(activity) {
            val newState = !prefs.unClickNotification.get()
            prefs.unClickNotification.set(newState)
            binding.disableClickToStop.getChildWidget<QkSwitch>().isChecked = newState
        }

        @JvmStatic
        fun onTitleClick(activity: SettingNotificationActivity, v: View) = with(activity) {
            // The summary is read again on any dismissal, whether or not the dialog saved
            // anything, so it always shows what the preference currently holds.
            TitleInputDialog(this, prefs).also {
                it.setOnDismissListener {
                    binding.notificationBarTitle.summary = prefs.titleNotificationCustom.get()
                }
            }.show()
        }

        @JvmStatic
        fun onContentClick(activity: SettingNotificationActivity, v: View) = with(activity) {
            // The content value is edited through NameInputDialog and read back from
            // contentNotificationCustom when that dialog is dismissed.
            NameInputDialog(this, prefs).also {
                it.setOnDismissListener {
                    binding.notificationBarContent.summary = prefs.contentNotificationCustom.get()
                }
            }.show()
        }

        @JvmStatic
        fun onIconDialogDismissed(activity: SettingNotificationActivity, dialog: DialogInterface) = with(activity) {
            // The dialog argument is not used; only the icon preference is read again.
            binding.notificationPreviewChooseIcon.iconRes = prefs.iconNotification.get()
        }
    }
}

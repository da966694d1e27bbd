/*
 * Runs a settings screen for the recording notification's title, subtitle and tap-to-stop switch,
 * and can post a test notification. onCreate sets the content view, fills the rows from
 * preferences with updateViews, then attaches the handlers. Title and subtitle edits go through a
 * RenameTextDialog whose listener saves and closes only when the input is not blank. Each accepted
 * edit is written to the preference and shown in the row summary straight away.
 */
package com.draverel.video.recorder.background.feature.setting.notification

import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationCompat
import app.ui.binding.NotificationBinding
import app.ui.dialog.RenameTextDialog
import com.backgroundvideorecorder.videosnapshorts.R
import com.draverel.video.recorder.background.common.ThemedActivity
import com.draverel.video.recorder.background.view.QkSwitch

class NotificationActivity : ThemedActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        NotificationBinding.inflate(layoutInflater)
    }

    /**
     * Finishes the screen directly instead of calling the base class. The on-screen back arrow
     * also ends up here through onBackClick.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        updateViews()
        setListeners()
    }

    private fun updateViews() {
        binding.unClickNotification.getChildWidget<QkSwitch>().isChecked = prefs.unClickNotification.get()
        binding.titleNotificationRecord.summary = prefs.titleNotification.get()
        binding.subNotificationRecord.summary = prefs.subNotification.get()
    }

    private fun setListeners() {
        binding.imageBack.setOnClickListener {
            onBackClick(it)
        }
        binding.unClickNotification.setOnClickListener {
            toggleUnclickNotification(it)
        }
        binding.titleNotificationRecord.setOnClickListener(NotificationTitleClickListener(this))
        binding.subNotificationRecord.setOnClickListener(NotificationSubTitleClickListener(this))
        binding.showNotificationRecord.setOnClickListener {
            onTestButtonClick(it)
        }
    }


    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Flips the stored flag and mirrors the result on the switch, so the preference, not the
     * widget, decides the new value.
     */
    private fun toggleUnclickNotification(view: View) {
        val newState = !prefs.unClickNotification.get()
        prefs.unClickNotification.set(newState)
        binding.unClickNotification.getChildWidget<QkSwitch>().isChecked = newState
    }

    /**
     * The dialog opens with the current title already filled in. The dialog is dismissed only on
     * the accepted branch, so blank input leaves it open and shows a toast.
     */
    fun showTitleDialog(view: View) {
        val listener = object : RenameTextDialog.OnTextRenameListener {
            override fun onRename(dialog: Dialog, newName: String) {
                // The check uses the trimmed text, but the untrimmed text is what gets stored. For
                // example, "  Rec " is saved with its spaces, while "   " is rejected.
                if (newName.trim().isNotEmpty()) {
                    prefs.titleNotification.set(newName)
                    binding.titleNotificationRecord.summary = newName
                    dialog.dismiss()
                } else {
                    toast(R.string.Title_not_empty)
                }
            }
        }
        RenameTextDialog(this, prefs.titleNotification.get(), listener).show()
    }

    /**
     * Same rule as the title dialog, applied to subNotification. The empty-input toast reuses the
     * title message.
     */
    fun showSubTitleDialog(view: View) {
        val listener = object : RenameTextDialog.OnTextRenameListener {
            override fun onRename(dialog: Dialog, newName: String) {
                if (newName.trim().isNotEmpty()) {
                    prefs.subNotification.set(newName)
                    binding.subNotificationRecord.summary = newName
                    dialog.dismiss()
                } else {
                    toast(R.string.Title_not_empty)
                }
            }
        }
        RenameTextDialog(this, prefs.subNotification.get(), listener).show()
    }

    private fun toast(id: Int) {
        Toast.makeText(this, id, Toast.LENGTH_SHORT).show()
    }

    private fun onTestButtonClick(view: View) {
        showTestNotification()
    }

    private fun showTestNotification() {
        val id = "NOTIFICATION_RECORD_DEMO"
        val builder = NotificationCompat.Builder(this, id).apply {
            // The small icon is a fixed app resource here, not a preference value.
            setSmallIcon(R.mipmap.ic_main_1)
            setContentTitle(prefs.titleNotification.get())
            setContentText(prefs.subNotification.get())
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same channel id and importance as SettingNotificationActivity.
            val channel = NotificationChannel(
                id,
                id, NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The id is the same as the demo in SettingNotificationActivity, so a test from either
        // screen replaces any earlier one still showing.
        notificationManager.notify(3232, builder.build())

    }
}

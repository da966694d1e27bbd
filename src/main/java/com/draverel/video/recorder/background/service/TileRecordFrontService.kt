/*
 * A Quick Settings tile that starts RecordService1 with camera id 1 when tapped, if
 * hasAllPermissions and hasOverlayPermission both pass. When a permission is missing it opens
 * MainActivity in a new task and shows a short accept_permission toast instead. A service already
 * running is stopped before the new start, so each tap restarts recording.
 */
package com.draverel.video.recorder.background.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.quicksettings.TileService
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.media.PermissionHelper
import com.backgroundvideorecorder.videosnapshorts.R
import com.draverel.video.recorder.background.feature.main.MainActivity

class TileRecordFrontService : TileService() {

    /**
     * Walks every running service the system reports and matches on the fully qualified class
     * name.
     */
    private fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        var activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Integer.MAX_VALUE))
            if (serviceClass.name == service.service.className)
                return true
        return false
    }

    private fun startRecording(context: Context) {
        // Same ACTION_START intent as the back tile; only CAMERA_ID differs, 1 here against 0
        // there.
        val intent = Intent(context, RecordService1::class.java)
        intent.action = "com.draverel.video.recorder.background.service.ACTION_START"
        intent.putExtra("CAMERA_ID", 1)
        // API 26 and later require startForegroundService for a background start, and the started
        // service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * Only delegates to super; the tile does not update its state while visible.
     */
    override fun onStartListening() {
        super.onStartListening()
    }

    override fun onClick() {
        if (PermissionHelper.hasAllPermissions(this@TileRecordFrontService)) {
            if (PermissionHelper.hasOverlayPermission(this@TileRecordFrontService)) {
                // Stopping first means the following start always begins a new recording with this
                // camera id, even if one was already running.
                if (isServiceRunning(this@TileRecordFrontService, RecordService1::class.java)) {
                    stopService(Intent(this@TileRecordFrontService, RecordService1::class.java))
                }
                startRecording(this@TileRecordFrontService)
            } else {
                val intent = Intent(this@TileRecordFrontService, MainActivity::class.java)
                // Needed because a service context has no task to put the activity in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                // The toast tells the user why the app opened instead of recording.
                Toast.makeText(this, getString(R.string.accept_permission), Toast.LENGTH_SHORT).show()
            }
        } else {
            val intent = Intent(this@TileRecordFrontService, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            Toast.makeText(this, getString(R.string.accept_permission), Toast.LENGTH_SHORT).show()
        }
    }

}

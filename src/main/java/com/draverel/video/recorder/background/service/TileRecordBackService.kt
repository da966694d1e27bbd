/*
 * A Quick Settings tile that starts RecordService1 with camera id 0 when tapped. It does so only
 * if hasAllPermissions and hasOverlayPermission both pass; otherwise it opens MainActivity so the
 * user can grant them. If RecordService1 is already running it is stopped first, so a tap restarts
 * recording and never just turns it off.
 */
package com.draverel.video.recorder.background.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.quicksettings.TileService
import androidx.core.content.ContextCompat
import app.media.PermissionHelper
import com.draverel.video.recorder.background.feature.main.MainActivity

class TileRecordBackService : TileService() {

    /**
     * Compares fully qualified class names against every running service the system reports.
     */
    private fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        var activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Integer.MAX_VALUE))
            if (serviceClass.name == service.service.className)
                return true
        return false
    }

    private fun startRecording(context: Context) {
        // The action string and the CAMERA_ID extra are what this tile passes to RecordService1; 0
        // here, against 1 in the front tile.
        val intent = Intent(context, RecordService1::class.java)
        intent.action = "com.draverel.video.recorder.background.service.ACTION_START"
        intent.putExtra("CAMERA_ID", 0)
        // From API 26 a service started from the background must use startForegroundService, which
        // requires the service to call startForeground soon after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }

    override fun onClick() {
        if (PermissionHelper.hasAllPermissions(this@TileRecordBackService)) {
            if (PermissionHelper.hasOverlayPermission(this@TileRecordBackService)) {
                if (isServiceRunning(this@TileRecordBackService, RecordService1::class.java)) {
                    stopService(Intent(this@TileRecordBackService, RecordService1::class.java))
                }
                startRecording(this@TileRecordBackService)
            } else {
                val intent = Intent(this@TileRecordBackService, MainActivity::class.java)
                // A service context has no task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        } else {
            val intent = Intent(this@TileRecordBackService, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

}

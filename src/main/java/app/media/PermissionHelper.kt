/*
 * Checks and requests the runtime permissions for microphone, external storage and camera, plus
 * the overlay and notification-policy special accesses, as stateless companion functions. The has*
 * functions read the current grant state. The request* functions either show the system permission
 * dialog, whose answer comes back through onRequestPermissionsResult with the given requestCode,
 * or open a Settings screen with startActivityForResult. Either way the caller has to check again
 * afterwards with the matching has* function. The same four-permission list appears in
 * hasAllPermissions and in both request-all functions, so all three must be changed together.
 */
package app.media

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionHelper {
    companion object {

        /**
         * True only if all four are granted; the && chain stops at the first denied permission.
         */
        fun hasAllPermissions(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Only the two storage permissions, so a caller can allow storage work without the
         * microphone or camera.
         */
        fun hasStoragePermissions(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

        fun hasOverlayPermission(context: Context): Boolean {
            // Before API 23 the overlay permission is granted at install time, so the check is
            // skipped there and the result is true.
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(context)
            } else {
                true
            }
        }

        fun hasNotificationPolicyAccess(activity: Activity): Boolean {
            // Reports whether the user has allowed this app Do Not Disturb (notification policy)
            // access in Settings.
            val notification = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return notification.isNotificationPolicyAccessGranted
        }

        /**
         * The grant result goes to the activity's onRequestPermissionsResult under requestCode.
         */
        fun requestAllPermissions(activity: Activity, requestCode: Int) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                requestCode
            )
        }

        /**
         * Same four permissions, but the result goes to the fragment's own
         * onRequestPermissionsResult instead of its activity's.
         */
        fun requestAllPermissionsFromFragment(fragment: Fragment, requestCode: Int) {
            fragment.requestPermissions(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                requestCode
            )
        }

        fun requestStoragePermissions(activity: Activity, requestCode: Int) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                requestCode
            )
        }

        fun requestOverlayPermission(activity: Activity, requestCode: Int) {
            // The package: URI opens the overlay setting for this app itself instead of the list
            // of all apps.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            )
            activity.startActivityForResult(intent, requestCode)
        }

        fun requestOverlayPermissionFromFragment(fragment: Fragment, requestCode: Int) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + fragment.requireActivity().packageName)
            )
            fragment.startActivityForResult(intent, requestCode)
        }

        fun requestNotificationPolicyAccess(activity: Activity, requestCode: Int) {
            // Any exception from opening this screen, such as ActivityNotFoundException when
            // nothing handles the action, is only printed, so the caller gets no signal and must
            // check hasNotificationPolicyAccess again.
            try {
                val intent = Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                activity.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}

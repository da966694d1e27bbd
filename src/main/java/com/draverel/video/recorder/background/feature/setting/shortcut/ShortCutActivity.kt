/*
 * Lets the user customize one of two launcher shortcuts, which open the front or back recording
 * screen, by changing its icon and its label. The "shortCutFront" extra read in onCreate sets
 * isFront, and the later steps use it to choose the front or back preferences, default drawable
 * and target activity. An icon keeps two forms: its file path in preferences and its bitmap in
 * customIcon. The icon comes either from the system image picker or from a saved path reloaded by
 * loadPreview. createShortcut then builds a shortcut from customIcon and the stored label. Each
 * icon change, rename or reset also asks ShortcutHelper to publish shortcuts again on API 26 and
 * up.
 */
package com.draverel.video.recorder.background.feature.setting.shortcut

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.media.PermissionHelper
import app.ui.binding.ShortCutBinding
import app.ui.dialog.PermissionGuideDialog
import app.ui.dialog.RenameTextDialog
import com.backgroundvideorecorder.videosnapshorts.R
import com.draverel.video.recorder.background.common.ThemedActivity
import com.draverel.video.recorder.background.feature.record.RecordBackActivity
import com.draverel.video.recorder.background.feature.record.RecordFrontActivity
import com.draverel.video.recorder.background.feature.record.ShortcutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

class ShortCutActivity : ThemedActivity() {

    /**
     * Inflated on first access, which onCreate triggers through setContentView. NONE skips
     * synchronization, which holds as long as the binding is only touched from the main thread.
     */
    private val binding: ShortCutBinding by lazy(
        LazyThreadSafetyMode.NONE, BindingInflater(this)
    )

    /**
     * Bitmap that createShortcut uses as the icon; when null, it falls back to icon_4 for front or
     * icon_3 for back. It is set by a picked image, by the saved-icon load listeners and by reset.
     */
    private var customIcon: Bitmap? = null
    /**
     * Defaults to true and is replaced from the launching intent in onCreate before any preview or
     * listener reads it.
     */
    private var isFront = true

    /**
     * Shortcut IDs passed to ShortcutInfo.Builder, one per side.
     */
    private val renderFront = "render_front"
    private val renderBack = "render_back"

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the picker started with request code 1001, by pickImage or by the permission
        // callback, is handled. A cancelled pick or a result without data does nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                val cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    // The file path, not the URI, is stored and later reopened as a File by
                    // loadPreview. A provider without the path column, or a path the app may not
                    // read, gets the image copied into the app's own folder under a new name.
                    val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    var filePath = if (column >= 0) cursor.getString(column) else null
                    cursor.close()
                    if (filePath == null || !File(filePath).canRead()) {
                        val copy = File(filesDir, "shortcut_icon_" + System.currentTimeMillis())
                        contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
                        filePath = copy.path
                    }
                    // decodeFile yields null for a file that is not a decodable image, which
                    // leaves customIcon null so the shortcut falls back to the default drawable.
                    customIcon = BitmapFactory.decodeFile(filePath)

                    // The path goes to the current side's preference, where loadPreview reads it
                    // back on the next launch.
                    if (isFront) {
                        prefs.uriFront.set(filePath)
                    } else {
                        prefs.uriBack.set(filePath)
                    }

                    val file = File(filePath)
                    if (file.exists()) {
                        Glide.with(this).load(file.absoluteFile).into(binding.imageThumbShortcut)
                    }

                    // Republishing runs only on API 26 and up. Any exception is printed and
                    // reported with a toast, while the stored path and the preview are kept.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ShortcutHelper.instance.publishShortcuts(applicationContext)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            this,
                            "Something wrong, please check again!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Also closes a cursor that exists but has no first row.
                    cursor?.close()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1111 is handled, which pickImage passes when asking for storage
        // access.
        when (requestCode) {
            1111 -> {
                // Permission is checked again rather than read from grantResults. When it is
                // granted, the same picker as in pickImage starts, so the pick continues without a
                // second tap.
                if (PermissionHelper.hasStoragePermissions(this)) {
                    val intent = Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    intent.type = "image/*"
                    startActivityForResult(intent, 1001)
                } else {
                    // Count denials; after the second one, point the user to a dialog instead of a toast
                    prefs.isPermission.set(prefs.isPermission.get() + 1)
                    // Starting from a count of 0, the first denial stores 1 and the second stores
                    // 2, and both show the toast. The third stores 3 and opens the guide dialog,
                    // as does every later denial.
                    if (prefs.isPermission.get() <= 2) {
                        Toast.makeText(this, getLocalString(R.string.accept_permission), Toast.LENGTH_SHORT).show()
                    } else {
                        PermissionGuideDialog(this@ShortCutActivity).show()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Closes the activity directly, and handleBackClick routes here as well.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView comes first so the views exist. isFront must be set before loadPreview,
        // which branches on it at once.
        setContentView(binding.root)
        isFront = intent.getBooleanExtra("shortCutFront", true)
        loadPreview()
        setupListeners()
    }

    /**
     * On API 26 and up, asks the launcher through ShortcutManager to pin a shortcut with ID
     * render_front or render_back; if the launcher cannot pin, nothing happens. Older versions
     * send the launcher install broadcast instead. Both paths target RecordFrontActivity or
     * RecordBackActivity according to isFront and take the label from that side's preference.
     */
    private fun createShortcut() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)

            if (shortcutManager.isRequestPinShortcutSupported) {
                val shortcutIntent: Intent = if (isFront) {
                    Intent(this, RecordFrontActivity::class.java)
                } else {
                    Intent(this, RecordBackActivity::class.java)
                }
                // NEW_TASK lets the launcher start the activity outside the app's task, and
                // CLEAR_TOP drops activities above an existing instance of the target.
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // ShortcutInfo rejects an intent without an action, so ACTION_MAIN is set before
                // setIntent.
                shortcutIntent.action = Intent.ACTION_MAIN

                val shortcutName = if (isFront) prefs.labelShortFront.get() as String
                else prefs.labelShortBack.get() as String

                val shortcutInfoBuilder = ShortcutInfo.Builder(this, if (isFront) renderFront else renderBack)
                    .setIcon(
                        customIcon?.let {
                            Icon.createWithBitmap(it)
                        } ?: Icon.createWithResource(
                            this,
                            if (isFront) R.drawable.icon_4 else R.drawable.icon_3
                        )
                    )
                    .setIntent(shortcutIntent)
                    .setShortLabel(shortcutName)

                val shortcutInfo = shortcutInfoBuilder.build()

                // The result intent is wrapped in a broadcast PendingIntent whose sender the
                // system fires once the pin succeeds. FLAG_IMMUTABLE is added from API 31, where a
                // mutability flag must be given.
                val pinShortcutIntent: Intent = shortcutManager.createShortcutResultIntent(shortcutInfo)

                val pendingIntent = PendingIntent.getBroadcast(
                    this,
                    0,
                    pinShortcutIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )

                shortcutManager.requestPinShortcut(shortcutInfo, pendingIntent.intentSender)
            }
        } else {
            val shortcutIntent: Intent = if (isFront) {
                Intent(this, RecordFrontActivity::class.java)
            } else {
                Intent(this, RecordBackActivity::class.java)
            }
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Legacy launchers install shortcuts through a broadcast
            val intent = Intent()
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, if (isFront) prefs.labelShortFront.get() as String else prefs.labelShortBack.get() as String)
            intent.putExtra("duplicate", false)

            // A custom bitmap is scaled to 128 by 128 before it goes into the extra; without one,
            // a resource reference to the side's default drawable is sent.
            val iconResource: Parcelable = customIcon?.let {
                Bitmap.createScaledBitmap(it, 128, 128, true)
            } ?: Intent.ShortcutIconResource.fromContext(
                this, if (isFront) R.drawable.icon_4 else R.drawable.icon_3
            )

            // The extra key follows the value's type: a Bitmap goes under EXTRA_SHORTCUT_ICON, a
            // ShortcutIconResource under EXTRA_SHORTCUT_ICON_RESOURCE.
            intent.putExtra(if (iconResource is Bitmap) Intent.EXTRA_SHORTCUT_ICON else Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource)
            intent.action = "com.android.launcher.action.INSTALL_SHORTCUT"
            applicationContext.sendBroadcast(intent)
        }
    }

    /**
     * Wrapper over getString so the companion's handlers can read strings through the activity.
     */
    private fun getLocalString(resId: Int): String = getString(resId)

    /**
     * Renders a drawable resource into an ARGB_8888 bitmap at its intrinsic size. Returns null
     * when the context is null or the drawable cannot be loaded. Reset uses it so that customIcon
     * holds the default image as a bitmap.
     */
    private fun createIconBitmap(context: Context?, resId: Int): Bitmap? {
        val loaded = context?.let { ContextCompat.getDrawable(it, resId) }
        val drawable = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            loaded?.let { DrawableCompat.wrap(it).mutate() }
        } else {
            loaded
        }
        val bitmap = drawable?.intrinsicWidth?.let { width ->
            Bitmap.createBitmap(width, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = bitmap?.let { Canvas(it) }
        if (canvas != null && drawable != null) {
            // Bounds match the whole canvas, so a 96 by 96 drawable fills the 96 by 96 bitmap
            // exactly.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
        }
        if (canvas != null && drawable != null) {
            drawable.draw(canvas)
        }
        return bitmap
    }

    /**
     * Shows the stored icon and label for the current side. An empty stored path means no custom
     * icon, so the default drawable is shown. A stored path whose file no longer exists leaves the
     * thumbnail as the layout has it and leaves customIcon null.
     */
    private fun loadPreview() {
        if (isFront) {
            val iconShortcutFront = prefs.uriFront.get() as String
            if (iconShortcutFront.isNotEmpty()) {
                val file = File(iconShortcutFront)
                if (file.exists()) {
                    Glide.with(this).load(file.absoluteFile).into(binding.imageThumbShortcut)
                    // Also keep the saved icon as a bitmap for the shortcut
                    Handler(Looper.getMainLooper()).postDelayed(ShortCutLoadFrontIconTask(this, file), 100)
                }
            } else {
                binding.imageThumbShortcut.setImageResource(R.drawable.icon_4)
            }
            // The label is shown whether or not an icon path is stored.
            binding.labelShortcut.summary = prefs.labelShortFront.get() as String
        } else {
            val iconShortcutBack = prefs.uriBack.get() as String
            if (iconShortcutBack.isNotEmpty()) {
                val file = File(iconShortcutBack)
                if (file.exists()) {
                    Glide.with(this).load(file.absoluteFile).into(binding.imageThumbShortcut)
                    Handler(Looper.getMainLooper()).postDelayed(ShortCutLoadBackIconTask(this, file), 100)
                }
            } else {
                binding.imageThumbShortcut.setImageResource(R.drawable.icon_3)
            }
            binding.labelShortcut.summary = prefs.labelShortBack.get() as String
        }
    }

    /**
     * Loads the file as a bitmap through Glide and stores it in the given activity's customIcon
     * once ready; submit starts the load without a view target. Returning false in both callbacks
     * leaves Glide's normal handling in place, and a failed load leaves customIcon unchanged.
     */
    fun loadFrontIcon(activity: ShortCutActivity, file: File) {
        Glide.with(activity).asBitmap().load(file.absoluteFile)
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    activity.customIcon = resource
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).submit()
    }

    /**
     * Same as loadFrontIcon, used for the back shortcut.
     */
    fun loadBackIcon(activity: ShortCutActivity, file: File) {
        Glide.with(activity).asBitmap().load(file.absoluteFile)
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    activity.customIcon = resource
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).submit()
    }

    /**
     * Wires the four controls. The reset handler is inline, while the others are listener objects
     * constructed with this activity.
     */
    private fun setupListeners() {
        binding.imageBack.setOnClickListener(ShortCutBackClickListener(this))
        binding.labelShortcut.setOnClickListener(ShortCutLabelClickListener(this))
        binding.changeIconShortcut.setOnClickListener(ShortCutChangeIconClickListener(this))
        // Reset puts back the side's default drawable, both as preview and as customIcon. It
        // clears the stored path to the empty string that loadPreview treats as no custom icon,
        // and restores the default label from resources.
        binding.resetDefault.setOnClickListener {
            // customIcon gets a bitmap of the default drawable rather than null, so a shortcut
            // created afterwards carries a bitmap icon of that image.
            customIcon = if (isFront) {
                createIconBitmap(this, R.drawable.icon_4)
            } else {
                createIconBitmap(this, R.drawable.icon_3)
            }
            binding.imageThumbShortcut.setImageResource(if (isFront) R.drawable.icon_4 else R.drawable.icon_3)
            if (isFront) {
                prefs.uriFront.set("")
                prefs.labelShortFront.set(getLocalString(R.string.activity_short_cut_labelShortcut_summary))
                binding.labelShortcut.summary = getLocalString(R.string.activity_short_cut_labelShortcut_summary)
            } else {
                prefs.uriBack.set("")
                prefs.labelShortBack.set(getLocalString(R.string.activity_short_cut_labelShortcut_summary_1))
                binding.labelShortcut.summary = getLocalString(R.string.activity_short_cut_labelShortcut_summary_1)
            }

            // Republishing comes after the preferences are written. A failure only prints the
            // exception and shows a toast.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ShortcutHelper.instance.publishShortcuts(applicationContext)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Toast.makeText(
                    this,
                    "Something wrong, please check again!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.createShortcut.setOnClickListener(ShortCutCreateClickListener(this))
    }

    companion object {
        /**
         * These companion entry points take the activity explicitly, plus a View parameter shaped
         * like a click callback.
         */
        @JvmStatic
        fun handleBackClick(activity: ShortCutActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun showRenameDialog(activity: ShortCutActivity, view: View) {
            // The dialog starts from the current side's stored label.
            val currentText = if (activity.isFront) activity.prefs.labelShortFront.get() as String
            else activity.prefs.labelShortBack.get() as String
            RenameTextDialog(
                activity,
                currentText,
                object : RenameTextDialog.OnTextRenameListener {
                    override fun onRename(renameDialog: Dialog, newText: String) {
                        // Whitespace-only input such as three spaces is rejected with a toast, and
                        // the dialog stays open. Accepted text is stored untrimmed, so " Cam "
                        // keeps its spaces.
                        if (newText.trim().isNotEmpty()) {
                            if (activity.isFront) {
                                activity.prefs.labelShortFront.set(newText)
                            } else {
                                activity.prefs.labelShortBack.set(newText)
                            }
                            // The summary and the preference are updated and the dialog is
                            // dismissed before publishing is attempted.
                            activity.binding.labelShortcut.summary = newText
                            renameDialog.dismiss()
                            // The launcher shortcut takes the new label once it is stored.
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ShortcutHelper.instance.publishShortcuts(activity.applicationContext)
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                Toast.makeText(
                                    activity,
                                    "Something wrong, please check again!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                activity,
                                activity.getLocalString(R.string.Title_not_empty),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            ).show()
        }

        @JvmStatic
        fun pickImage(activity: ShortCutActivity, view: View) {
            // With storage permission, the picker opens at once with request code 1001. Otherwise
            // permission is requested with 1111, and onRequestPermissionsResult opens the picker
            // if it was granted.
            if (PermissionHelper.hasStoragePermissions(activity)) {
                val intent = Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                intent.type = "image/*"
                activity.startActivityForResult(intent, 1001)
            } else {
                PermissionHelper.requestStoragePermissions(activity, 1111)
            }
        }

        @JvmStatic
        fun handleCreateShortcut(activity: ShortCutActivity, view: View) {
            // Delegates to the private createShortcut, which the companion can reach because it is
            // nested in the class.
            activity.createShortcut()
        }
    }
}

/*
 * Lists .mp4 videos, newest first, from the DCIM "Video Snapshots" folder on primary storage and,
 * when a second external volume exists, from the same folder on that volume. It also handles
 * selecting, sharing, deleting, renaming and trimming them. The fragment owns `videos`, which is
 * handed to GalleryAdapter, and `selectedVideos`, which the adapter listener keeps in step with
 * the adapter's own checks. Every selection change goes through updateSelectionUi so the host
 * activity shows the count. loadVideos refills `videos` after deletes, renames, permission grants
 * and each resume, but only when hideVideoInGallery is off; otherwise the empty text is shown.
 * onViewCreated must run setupAdapter before any loadVideos, because loading calls into
 * videoAdapter.
 */
package com.draverel.video.recorder.background.feature.gallery

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.media.IntentHelpers
import app.media.PermissionHelper
import app.recorder.settings.AppSettings
import app.ui.binding.VideoListBinding
import app.ui.dialog.ActionDialog
import app.ui.dialog.PermissionGuideDialog
import app.ui.dialog.RenameFileDialog
import com.backgroundvideorecorder.videosnapshorts.R
import com.draverel.video.recorder.background.common.util.FileKt
import com.draverel.video.recorder.background.feature.trim.TrimmerActivity
import com.draverel.video.recorder.background.feature.trim.TrimUtils
import java.io.File
import kotlin.jvm.internal.Ref

class VideoFragment : Fragment() {

    private lateinit var binding: VideoListBinding
    /**
     * Set in setupAdapter. loadVideos and updateSelectionUi assume it exists, while clearSelection
     * checks for it first.
     */
    private lateinit var videoAdapter: GalleryAdapter

    /**
     * The same list instance is given to the adapter, so loadVideos clears and refills it rather
     * than replacing it.
     */
    private val videos = ArrayList<File>()
    /**
     * Checked files, used as the share and delete targets. Its size is compared with videos to
     * decide the select-all toggle.
     */
    private val selectedVideos = ArrayList<File>()


    /**
     * The cast runs on first use and throws ClassCastException if the fragment sits in any other
     * activity.
     */
    private val activityLazy by lazy { requireActivity() as ViewImageVideoActivity }
    private val videoActivity: ViewImageVideoActivity
        get() = activityLazy

    private lateinit var pref: AppSettings

    private fun getStringRes(resId: Int) = videoActivity.getString(resId)

    // Keeps only the first two path segments, i.e. the storage volume root.
    private fun toSdCardRoot(path: String): String {
        // For "/storage/ABCD-1234/Android/data/x/files", split gives "", "storage", "ABCD-1234",
        // ..., so indices 1 and 2 yield "/storage/ABCD-1234". A path with fewer segments throws,
        // which loadVideos catches.
        val segments: List<String> = path.split("/")
        return "/"+segments[1] +"/"+ segments[2]
    }

    private fun loadVideos() {
        try {
            // Asks for a media rescan of the primary storage root before listing.
            sendMediaScanBroadcast(
                Uri.fromFile(
                    java.io.File("/storage/emulated/0/")
                )
            )
            videos.clear()
            // Index 0 is the app directory on primary storage; only index 1 is used, and its
            // app-specific path is cut back to the volume root.
            val volumePaths = ContextCompat.getExternalFilesDirs(requireContext(), null)
            var sdcardPath:String? = null
            var sdcardFile:File? = null
            if (volumePaths.size >= 2) {
                // Entries can be null for an unavailable volume, so the second folder is only
                // built when a path is present.
                volumePaths[1]?.path?.let {
                    sdcardPath = toSdCardRoot(it)+ "/DCIM/Video Snapshots"
                    sdcardFile = File(sdcardPath)
                }
            }

            // mkdir creates only the last level; a newly created folder contributes nothing on
            // this pass.
            val folder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Video Snapshots"
            )
            if (folder.exists()) {
                // listFiles returns null for a non-directory or I/O error, which ends in the catch
                // block below.
                if (folder.listFiles().isNotEmpty()) {
                    // Only names ending in ".mp4" are kept, case-sensitively, so ".MP4" files are
                    // skipped.
                    folder.listFiles().filter { it.exists() && it.name.endsWith(".mp4") && it.name.last()!='.' }.forEach { videos.add(it) }
                }
            } else {
                folder.mkdir()
            }

            // Files from the second volume are appended after the primary ones and sorted together
            // below.
            sdcardFile?.let {
                if (it.exists()) {
                    if (it.listFiles().isNotEmpty()) {
                        it.listFiles().filter { it.exists() && it.name.endsWith(".mp4") && it.name.last()!='.' }.forEach { videos.add(it) }
                    }
                } else {
                    it.mkdir()
                }
            }

            // Sorting is newest-modified first, and is skipped for zero or one item.
            if (videos.size > 1) {
                videos.sortWith(ModifiedTimeComparator())
            }
            // Each reload leaves the adapter out of selection mode.
            videoAdapter.exitSelectionMode()

            if (videos.isNotEmpty()) {
                binding.recyclerVideo.visibility = View.VISIBLE
                binding.textEmpty.visibility = View.GONE
            } else {
                binding.recyclerVideo.visibility = View.GONE
                binding.textEmpty.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(videoActivity, getStringRes(R.string.erroReadFile), Toast.LENGTH_LONG).show()
            binding.recyclerVideo.visibility = View.GONE
            binding.textEmpty.visibility = View.VISIBLE
        }
    }

    private fun setupAdapter() {
        videoAdapter = GalleryAdapter(
            videoActivity,
            videos,
            VideoAdapterListener()
        )
        binding.recyclerVideo.adapter = videoAdapter
    }

    /**
     * The flag arrives set to true from handleMenuAction; each failed delete sets it false, so one
     * toast covers the whole batch. Exceptions are only logged and leave the flag unchanged.
     */
    fun deleteSelected(check: Ref.BooleanRef, view: View){
        if (selectedVideos.isNotEmpty()) {
            for (file in selectedVideos) {
                try {
                    if (FileKt.deleteFile(file)) {
                        // After a file is removed from disk, its MediaStore row is deleted by
                        // matching the _data column to the file path, so the media index holds no
                        // stale entry.
                        requireContext().contentResolver.delete(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            "_data=?",
                            arrayOf(file.path)
                        )
                    } else {
                        check.element = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            selectedVideos.clear()
            updateSelectionUi()
            // The list reloads only while videos are visible; with hideVideoInGallery on, the
            // empty state stays.
            if (!pref.hideVideoInGallery.get()) {
                loadVideos()
            }
            if (!check.element) {
                Toast.makeText(
                    videoActivity,
                    getStringRes(R.string.SomethingWrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // An empty selection shows the same generic error toast.
            Toast.makeText(videoActivity, getStringRes(R.string.SomethingWrong), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Passes adapter events to the fragment. It is inner so it can reach selectedVideos and the
     * activity.
     */
    inner class VideoAdapterListener : GalleryAdapter.VideoItemListener {


        override fun onFileClicked(file: File) {
            IntentHelpers.Companion.viewVideo(videoActivity, file)
        }

        override fun onSelectionChanged(file: File, selected: Boolean) {
            if (selected) {
                // File equality compares paths, so a file reported as selected twice is stored
                // once.
                if (selectedVideos.contains(file)) return
                selectedVideos.add(file)
            } else if (selectedVideos.contains(file)) {
                selectedVideos.remove(file)
            }
            updateSelectionUi()
        }

        override fun onCutRequested(context:Activity,file: File) {
            Log.d("KOVAR", "cutVideo: " + TrimUtils.getVideoUri(requireContext(), file))

            val intent = Intent(context, TrimmerActivity::class.java)
            // The trimmer receives the content Uri string from TrimUtils under this key, not a
            // file path.
            intent.putExtra("EXTRA_VIDEO_PATH", TrimUtils.getVideoUri(requireContext(), file).toString())
            startActivity(intent)
        }

        override fun onRenameRequested(file: File) {
            RenameFileDialog(videoActivity, file, RenameDialogCallback(file)).apply {

                setOnDismissListener(RenameDismissListener(this@VideoFragment))
                show()
            }
        }

        inner class RenameDialogCallback(private val sourceFile: File) :
            RenameFileDialog.OnFileRenameListener {
            override fun onRename(dialog: Dialog, parentPath: String, newName: String) {
                // If a file with the new name already exists, the rename stops with a NameExists
                // toast and the dialog stays open.
                val newFile = File("$parentPath/$newName")
                if (newFile.exists()) {
                    Toast.makeText(
                        videoActivity, getStringRes(R.string.NameExists),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // On success the dialog closes if still showing and the list reloads; on failure
                // an error toast appears and the dialog stays open.
                if (sourceFile.renameTo(newFile)) {
                    if (dialog.isShowing) dialog.dismiss()
                    if (!pref.hideVideoInGallery.get()) {
                        loadVideos()
                    }
                } else {
                    Toast.makeText(videoActivity, getStringRes(R.string.SomethingWrong), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }


        override fun onDeleteRequested(file: File) {

            // The delete waits for confirmation in ActionDialog, whose listener receives the file
            // and this fragment.
            ActionDialog(videoActivity, DeleteVideoClickListener(file, this@VideoFragment)).show()
        }
    }

    /**
     * Selection is cleared and the list reloaded whether or not the delete succeeded.
     */
    fun deleteVideo(file: File, view: View) {
        if (!FileKt.deleteFile(file)) {
            Toast.makeText(
                videoActivity,
                getStringRes(R.string.SomethingWrong),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            requireContext().contentResolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                "_data=?",
                arrayOf(file.path)
            )
        }
        selectedVideos.clear()
        updateSelectionUi()
        if (!pref.hideVideoInGallery.get()) {
            loadVideos()
        }
    }


    fun refreshAfterDismiss(dialog: DialogInterface) {
        clearSelection()
        if (!pref.hideVideoInGallery.get()) {
            loadVideos()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1111 matches the request code used in onViewCreated.
        if (requestCode == 1111) {
            // Rechecks the current permission state through PermissionHelper rather than reading
            // grantResults.
            if (PermissionHelper.hasStoragePermissions(videoActivity)) {
                if (!pref.hideVideoInGallery.get()) {
                    loadVideos()
                } else {
                    binding.recyclerVideo.visibility = View.GONE
                    binding.textEmpty.visibility = View.VISIBLE
                }
            } else {
                // Counts denials. The first two show a toast, and from the third on the
                // PermissionGuideDialog is shown instead.
                pref.isPermission.set(pref.isPermission.get() + 1)
                if (pref.isPermission.get() <= 2) {
                    Toast.makeText(videoActivity, getStringRes(R.string.accept_permission), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    PermissionGuideDialog(videoActivity).show()
                }
            }
        }
    }

    override fun onResume() {
        // Each return to the fragment drops the selection and rescans, so files added or changed
        // meanwhile appear.
        clearSelection()
        if (!pref.hideVideoInGallery.get()) {
            loadVideos()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Settings must exist before any reload path reads hideVideoInGallery.
        pref = AppSettings.Companion.create(videoActivity)
        setupAdapter()
        // Without permission, loading waits for onRequestPermissionsResult.
        if (!PermissionHelper.hasStoragePermissions(videoActivity)) {
            requestPermissions(
                arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                1111
            )
        } else if (!pref.hideVideoInGallery.get()) {
            loadVideos()
        } else {
            binding.recyclerVideo.visibility = View.GONE
            binding.textEmpty.visibility = View.VISIBLE
        }
    }


    // 1 = share, 2 = delete, 3 = select all / deselect all
    fun handleMenuAction(menuAction: Int) {
        // Codes other than 1, 2 and 3 do nothing.
        when (menuAction) {
            2 -> {
                // One mutable holder, starting true, is shared by the dialog listener and
                // deleteSelected so failures can be reported after the loop.
                val check = Ref.BooleanRef()
                check.element = true

                ActionDialog(videoActivity, DeleteSelectedVideosClickListener(this, check)).show()
            }

            1 -> {
                // Shares selectedVideos as it stands at the moment of the call.
                IntentHelpers.Companion.shareFiles(videoActivity, selectedVideos,true)

            }

            3 -> {
                // Only counts are compared. With 3 of 5 selected, all 5 become selected; with 5 of
                // 5, the selection is cleared.
                if (selectedVideos.size != videos.size) {
                    selectedVideos.clear()
                    selectedVideos.addAll(videos)
                    videoAdapter.selectAll()
                } else {
                    selectedVideos.clear()
                    videoAdapter.clearSelection()
                }
                updateSelectionUi()
            }
            else -> Unit
        }
    }

    /**
     * Sorts in descending order: compare reads o2 first, so a file modified at 2000 ms sorts
     * before one at 1000 ms.
     */
    class ModifiedTimeComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            return o2.lastModified().compareTo(o1.lastModified())
        }
    }

    fun sendMediaScanBroadcast(uri: Uri) {
        // From KitKat on, only the given uri is scanned; below that, a MEDIA_MOUNTED broadcast
        // covers all external storage and the uri is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val mediaScanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            mediaScanIntent.data = uri
            videoActivity.sendBroadcast(mediaScanIntent)
            return
        }
        videoActivity.sendBroadcast(
            Intent(
                "android.intent.action.MEDIA_MOUNTED",
                Uri.parse("file://" + Environment.getExternalStorageDirectory())
            )
        )
    }

    fun clearSelection() {
        try {
            selectedVideos.clear()
            // The isInitialized check lets this run before setupAdapter has created the adapter;
            // any exception is only logged.
            if (::videoAdapter.isInitialized) {
                videoAdapter.clearSelection()
            }
            updateSelectionUi()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateSelectionUi() {
        // Selection mode is on exactly when something is selected. Every call also switches the
        // activity to tab index 1.
        videoAdapter.setSelectionMode(selectedVideos.isNotEmpty())
        videoActivity.setCurrentTab(1)
        videoActivity.updateSelectionText(selectedVideos.size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.layout_fragment_view_video, container, false)
        // The binding is set here, before onViewCreated and loadVideos use it.
        binding = VideoListBinding.bind(view)
        return binding.root
    }


}

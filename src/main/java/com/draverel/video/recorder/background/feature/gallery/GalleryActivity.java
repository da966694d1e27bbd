package com.draverel.video.recorder.background.feature.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.media.IntentHelpers;
import app.media.PermissionHelper;
import app.ui.binding.GalleryBinding;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.PermissionGuideDialog;
import app.ui.dialog.RenameFileDialog;

import com.draverel.video.recorder.background.common.ThemedActivity;
import com.draverel.video.recorder.background.common.util.FileKt;
import com.draverel.video.recorder.background.feature.trim.TrimUtils;
import com.draverel.video.recorder.background.feature.trim.TrimmerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Lists the .mp4 files in DCIM/Video Snapshots, newest first, and keeps a multi-selection for
 * sharing and deleting.
 */
public final class GalleryActivity extends ThemedActivity {
   private final Lazy binding;
   private ArrayList<File> selectedFiles;
   private ArrayList<File> videoFiles;
   private GalleryAdapter videoAdapter;

   public GalleryActivity() {
      // NONE skips locking, so getBinding must be called from one thread only.
      this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GalleryBindingFactory(this));
      // setupAdapter hands this same list object to the adapter. loadVideos clears and refills it
      // instead of reassigning it.
      this.videoFiles = new ArrayList<>();
      this.selectedFiles = new ArrayList<>();
   }

   private final String getStringRes(int resId) {
      return this.getString(resId);
   }

   private final GalleryBinding getBinding() {
      return (GalleryBinding)this.binding.getValue();
   }

   /**
    * Needs videoAdapter to be set, so setupAdapter must run first. A missing or empty folder hides
    * the list and shows the empty text.
    */
   private final void loadVideos() {
      this.videoFiles.clear();
      File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + "Video Snapshots");
      if (fileDir.exists()) {
         File[] files = fileDir.listFiles();
         // listFiles gives null for a path it cannot list, which counts as empty.
         boolean isEmpty = files == null || files.length == 0;
         if (!isEmpty) {
            for (File file : files) {
               if (file.exists()) {
                  String name = file.getName();
                  // The match is case-sensitive, so a name ending in ".MP4" is skipped.
                  if (StringsKt.endsWith(name, ".mp4", false)) {
                     this.videoFiles.add(file);
                  }
               }
            }

            List<File> videos = this.videoFiles;
            if (videos.size() > 1) {
               // Sorts by lastModified, newest first, in place on the list the adapter holds.
               CollectionsKt.sortWith(videos, new NewestFirstComparator<>());
            }

            this.videoAdapter.notifyDataSetChanged();
            // A folder with no .mp4 among its files shows the empty text too.
            this.getBinding().recyclerView.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
            this.getBinding().emptyText.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
         } else {
            this.getBinding().recyclerView.setVisibility(View.GONE);
            this.getBinding().emptyText.setVisibility(View.VISIBLE);
         }
      } else {
         this.getBinding().recyclerView.setVisibility(View.GONE);
         this.getBinding().emptyText.setVisibility(View.VISIBLE);
      }
   }

   private final void setupAdapter() {
      GalleryAdapter.VideoItemListener listener = new GalleryAdapter.VideoItemListener() {
         @Override
         public void onFileClicked(File file) {
            IntentHelpers.Companion.viewVideo(GalleryActivity.this, file);
         }

         @Override
         public void onSelectionChanged(File file, boolean selected) {
            // The selection behaves as a set: a file is never added twice, and removing an
            // unselected file does nothing.
            if (selected) {
               if (GalleryActivity.getSelectedFiles(GalleryActivity.this).contains(file)) {
                  return;
               }
               GalleryActivity.getSelectedFiles(GalleryActivity.this).add(file);
            } else {
               if (GalleryActivity.getSelectedFiles(GalleryActivity.this).contains(file)) {
                  GalleryActivity.getSelectedFiles(GalleryActivity.this).remove(file);
               }
            }
            // The title and option bar are refreshed after every toggle.
            GalleryActivity.updateSelectionBar(GalleryActivity.this);
         }

         @Override
         public void onCutRequested(Activity context, File file) {
            // Opens the trimmer the same way VideoFragment does.
            Intent intent = new Intent(context, TrimmerActivity.class);
            intent.putExtra("EXTRA_VIDEO_PATH", TrimUtils.getVideoUri(context, file).toString());
            startActivity(intent);
         }

         @Override
         public void onRenameRequested(File file) {
            GalleryActivity activity = GalleryActivity.this;
            RenameFileDialog dialog = new RenameFileDialog(activity, file, new RenameCallback(activity, file));
            dialog.show();
         }

         @Override
         public void onDeleteRequested(File file) {
            GalleryActivity activity = GalleryActivity.this;
            // Trailing arguments select the dialog's default for its third parameter.
            Dialog dialog = new ActionDialog(activity, view -> {
               if (FileKt.deleteFile(file)) {
                  GalleryActivity.getSelectedFiles(activity).clear();
                  activity.videoAdapter.clearSelection();
                  GalleryActivity.updateSelectionBar(activity);
                  GalleryActivity.refreshFiles(activity);
               } else {
                  Toast.makeText(activity, GalleryActivity.getStringFromRes(activity, R.string.SomethingWrong), Toast.LENGTH_SHORT).show();
               }
            }, null, 4, null);
            dialog.show();
         }
      };

      // The adapter receives videoFiles itself, so later changes to that list show up after
      // notifyDataSetChanged.
      this.videoAdapter = new GalleryAdapter(this, this.videoFiles, listener);
      RecyclerView recyclerView = this.getBinding().recyclerView;
      recyclerView.setAdapter(this.videoAdapter);
   }

   /**
    * Static entry points that let the separate listener classes reach the private handlers.
    */
   public static void onDeleteClick(GalleryActivity activity, View view) {
      handleDeleteClick(activity, view);
   }

   public static void onBackClick(GalleryActivity activity, View view) {
      handleBackClick(activity, view);
   }

   public static void onSelectAllClick(GalleryActivity activity, View view) {
      handleSelectAllClick(activity, view);
   }

   private final void setupListeners() {
      BackClickListener backClickListener = new BackClickListener(this);
      this.getBinding().imageBack.setOnClickListener(backClickListener);
      GalleryActivity activity = this;
      this.getBinding().imageShare.setOnClickListener(view -> handleShareClick(activity, view));
      // The imageSort view opens the delete confirmation, not a sort.
      this.getBinding().imageSort.setOnClickListener(view -> handleDeleteRequest(activity, view));
      SelectAllClickListener selectAllClickListener = new SelectAllClickListener(this);
      this.getBinding().imageSelectAll.setOnClickListener(selectAllClickListener);
   }

   private static final void handleBackClick(GalleryActivity activity, View view) {
      activity.onBackPressed();
   }

   private static final void handleShareClick(GalleryActivity activity, View view) {
      IntentHelpers.Companion.shareFiles(activity, activity.selectedFiles, true);
   }

   private static final void handleDeleteRequest(GalleryActivity activity, View view) {
      DeleteClickListener clickListener = new DeleteClickListener(activity);
      // Confirming runs handleDeleteClick, which deletes every selected file.
      Dialog dialog = new ActionDialog(activity, clickListener, null, 4, null);
      dialog.show();
   }

   /**
    * With nothing selected, this only shows an error toast. The results of delete() are ignored.
    * Clearing the selection before the reload keeps no stale File in it, and a file that survived
    * simply reappears in the list.
    */
   private static final void handleDeleteClick(GalleryActivity activity, View view) {
      if (activity.selectedFiles.isEmpty()) {
         Toast toast = Toast.makeText(activity, activity.getStringRes(R.string.SomethingWrong), Toast.LENGTH_SHORT);
         toast.show();
      } else {
         Iterator<File> iterator = activity.selectedFiles.iterator();

         File file;
         while (iterator.hasNext()) {
            file = iterator.next();
            file.delete();
         }

         activity.selectedFiles.clear();
         activity.videoAdapter.clearSelection();
         activity.updateSelectionUi();
         activity.loadVideos();
      }
   }

   /**
    * Clearing first keeps select-all from adding duplicates.
    */
   private static final void handleSelectAllClick(GalleryActivity activity, View view) {
      activity.selectedFiles.clear();
      activity.selectedFiles.addAll(activity.videoFiles);
      activity.videoAdapter.selectAll();
      activity.updateSelectionUi();
   }

   /**
    * The option bar is visible while anything is selected. When hidden, INVISIBLE keeps its layout
    * space.
    */
   private final void updateSelectionUi() {
      if (!this.selectedFiles.isEmpty()) {
         this.getBinding().textTitle.setText(this.selectedFiles.size() + " selected");
         this.getBinding().linearOption.setVisibility(View.VISIBLE);
         this.videoAdapter.setSelectionMode(true);
      } else {
         this.getBinding().textTitle.setText("Gallery");
         this.getBinding().linearOption.setVisibility(View.INVISIBLE);
         this.videoAdapter.setSelectionMode(false);
      }
   }

   @Override
   public void onBackPressed() {
      // A first back press leaves selection mode. The activity finishes only when nothing is
      // selected.
      if (!this.selectedFiles.isEmpty()) {
         this.videoAdapter.clearSelection();
         this.selectedFiles.clear();
         this.updateSelectionUi();
      } else {
         this.finish();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().getRoot());
      // This must come before loadVideos, which notifies the adapter.
      this.setupAdapter();
      PermissionHelper.Companion permissionHelper = PermissionHelper.Companion;
      if (permissionHelper.hasStoragePermissions(this)) {
         this.loadVideos();
      } else {
         // The request code 1111 must match the check in onRequestPermissionsResult.
         permissionHelper.requestStoragePermissions(this, 1111);
      }

      // Listeners are attached even while the permission request is pending.
      this.setupListeners();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == 1111) {
         if (PermissionHelper.Companion.hasStoragePermissions(this)) {
            this.loadVideos();
         } else {
            // Count the denials; from the third one on, a dialog replaces the toast.
            this.getPrefs().getIsPermission().set(this.getPrefs().getIsPermission().get() + 1);
            int deniedCount = this.getPrefs().getIsPermission().get();
            // Example: on the third denial the count becomes 3, so the dialog is shown.
            if (deniedCount <= 2) {
               Toast.makeText(this, this.getStringRes(R.string.accept_permission), Toast.LENGTH_SHORT).show();
            } else {
               Dialog dialog = new PermissionGuideDialog(this);
               dialog.show();
            }
         }
      }
   }

   public static final String getStringFromRes(GalleryActivity activity, int resId) {
      return activity.getStringRes(resId);
   }

   /**
    * Returns the live field, so callers change the activity's selection directly.
    */
   public static final ArrayList getSelectedFiles(GalleryActivity activity) {
      return activity.selectedFiles;
   }

   public static final void refreshFiles(GalleryActivity activity) {
      activity.loadVideos();
   }

   public static final void updateSelectionBar(GalleryActivity activity) {
      activity.updateSelectionUi();
   }
}

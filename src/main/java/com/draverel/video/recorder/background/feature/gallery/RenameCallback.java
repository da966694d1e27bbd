package com.draverel.video.recorder.background.feature.gallery;

import android.app.Dialog;
import android.widget.Toast;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.ui.dialog.RenameFileDialog;

import java.io.File;

/**
 * Handles the rename dialog's result for one gallery file.
 */
public final class RenameCallback implements RenameFileDialog.OnFileRenameListener {
   final GalleryActivity activity;
   final File file;

   RenameCallback(GalleryActivity activity, File file) {
      this.activity = activity;
      this.file = file;
   }

   @Override
   public void onRename(Dialog dialog, String parentPath, String newName) {
      // An existing target name keeps the dialog open and shows a toast.
      File target = new File(parentPath + "/" + newName);
      if (target.exists()) {
         Toast.makeText(activity, GalleryActivity.getStringFromRes(activity, R.string.NameExists), Toast.LENGTH_SHORT).show();
      } else if (file.renameTo(target)) {
         // The dialog closes only after a successful rename, then the folder is reloaded. A failed
         // rename leaves the dialog open.
         if (dialog.isShowing()) dialog.dismiss();

         GalleryActivity.refreshFiles(activity);
      } else {
         Toast.makeText(activity, GalleryActivity.getStringFromRes(activity, R.string.SomethingWrong), Toast.LENGTH_SHORT).show();
      }
   }
}

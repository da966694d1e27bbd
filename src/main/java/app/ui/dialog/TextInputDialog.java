/*
 * Edits the file extension setting in a text field. The constructor fills the field with the
 * stored value, then wires Yes to onConfirm and No to onCancel. onConfirm saves the field's text,
 * and both buttons close the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.binding.LayoutFileExtensionBinding;
import app.recorder.settings.AppSettings;
import app.media.ScreenUtils;

public final class TextInputDialog extends Dialog {
   private final Activity activity;
   private final AppSettings pref;

   public TextInputDialog(Activity activity, AppSettings pref) {
      super(activity);
      this.activity = activity;
      this.pref = pref;
      LayoutFileExtensionBinding binding = LayoutFileExtensionBinding.inflate(LayoutInflater.from(activity));
      this.setContentView(binding.getRoot());
      Window window = this.getWindow();
      if(window != null) {
         // A transparent window background leaves only the inflated layout visible, sized to 90%
         // of the display width.
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.width = (int)(ScreenUtils.getDisplaySize(activity).x * 0.9D);
         window.setAttributes(attributes);
      }

      this.setCancelable(true);
      binding.editFileExtension.setText(pref.getFileExtension().get());
      binding.relativeYes.setOnClickListener(view -> onConfirm(binding, this, view));
      binding.relativeNo.setOnClickListener(view -> onCancel(this, view));
   }

   private static final void onConfirm(LayoutFileExtensionBinding binding, TextInputDialog dialog, View view) {
      // An empty input keeps the stored value
      if(binding.editFileExtension.getText().toString().length() != 0) {
         // Stored exactly as typed, with no trimming and no check for a leading dot.
         dialog.pref.getFileExtension().set(binding.editFileExtension.getText().toString());
      }

      if(dialog.isShowing()) {
         dialog.dismiss();
      }

   }

   /**
    * Closes without touching the stored extension.
    */
   private static final void onCancel(TextInputDialog dialog, View view) {
      if(dialog.isShowing()) {
         dialog.dismiss();
      }

   }
}

/*
 * Lets the user pick a file name date pattern from a fixed list and saves the choice to
 * AppSettings. After sizing the window, the constructor calls populateFormats. That method wraps
 * each pattern string in a RadioButton and hands the list to FormatAdapter, which shows each row
 * as a time preview. When a row is clicked, the adapter calls back with that list RadioButton; the
 * dialog stores its text as the new pattern and closes. The No button only closes the dialog.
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
import android.widget.RadioButton;

import app.ui.binding.LayoutFileNameFormatBinding;
import app.recorder.settings.AppSettings;
import app.media.ScreenUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FileNameFormatDialog extends Dialog {
   private final Activity activity;
   private final LayoutFileNameFormatBinding binding;
   private FormatAdapter formatAdapter;
   /**
    * One RadioButton per pattern; later code reads each button's text as the pattern string.
    */
   private ArrayList<RadioButton> formats;
   private final AppSettings pref;

   public FileNameFormatDialog(Activity activity, AppSettings pref) {
      super(activity);
      this.activity = activity;
      this.pref = pref;
      this.formats = new ArrayList<>();
      LayoutFileNameFormatBinding inflated = LayoutFileNameFormatBinding.inflate(LayoutInflater.from(activity));
      this.binding = inflated;
      this.setContentView(this.binding.getRoot());
      Window window = this.getWindow();
      if(window != null) {
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         WindowManager.LayoutParams attributes = window.getAttributes();
         // The window width is 90% of the display width, truncated to whole pixels.
         attributes.width = (int)(ScreenUtils.getDisplaySize(activity).x * 0.9D);
         window.setAttributes(attributes);
      }

      this.setCancelable(true);
      this.populateFormats();
      this.binding.relativeNo.setOnClickListener(view -> onCancel(this, view));
   }

   private static final void onCancel(FileNameFormatDialog dialog, View view) {
      if(dialog.isShowing()) {
         dialog.dismiss();
      }

   }

   private final void populateFormats() {
      // Twenty-four patterns: four date orders, each with two- and four-digit years, in three
      // separator styles (underscores, none, hyphens).
      for(String format : CollectionsKt.listOf(new String[]{"yy_MM_dd_HH_mm_ss", "yyyy_MM_dd_HH_mm_ss", "yy_dd_MM_HH_mm_ss", "yyyy_dd_MM_HH_mm_ss", "dd_MM_yy_HH_mm_ss", "dd_MM_yyyy_HH_mm_ss", "MM_dd_yy_HH_mm_ss", "MM_dd_yyyy_HH_mm_ss", "yyMMdd_HHmmss", "yyyyMMdd_HHmmss", "yyddMM_HHmmss", "yyyyddMM_HHmmss", "ddMMyy_HHmmss", "ddMMyyyy_HHmmss", "MMddyy_HHmmss", "MMddyyyy_HHmmss", "yy-MM-dd_HH-mm-ss", "yyyy-MM-dd_HH-mm-ss", "yy-dd-MM_HH-mm-ss", "yyyy-dd-MM_HH-mm-ss", "dd-MM-yy_HH-mm-ss", "dd-MM-yyyy_HH-mm-ss", "MM-dd-yy_HH-mm-ss", "MM-dd-yyyy_HH-mm-ss"})) {
         RadioButton button = new RadioButton(this.activity);
         button.setText(format);
         String current = this.pref.getFileNameFormat().get();
         // compareTo returns 0 only for equal strings, so the button matching the saved pattern
         // starts checked.
         if(format.compareTo(current) == 0) {
            button.setChecked(true);
         }

         this.formats.add(button);
      }

      this.formatAdapter = new FormatAdapter(this.activity, this.formats, this.pref, new FormatAdapter.OnFormatSelectedListener() {
         @Override
         public void onFormatSelected(RadioButton rdo) {
            // rdo is the list button, whose text is the raw pattern rather than the preview the
            // adapter displays, so a pattern string is what gets saved.
            FileNameFormatDialog.this.pref.getFileNameFormat().set(rdo.getText().toString());
            if(FileNameFormatDialog.this.isShowing()) {
               FileNameFormatDialog.this.dismiss();
            }

         }
      });
      this.binding.recyclerFormat.setAdapter(this.formatAdapter);
   }
}

/*
 * Offers a fixed pair of language names and saves the chosen one to AppSettings. populateLanguages
 * fills the list, hands it to LanguageAdapter and sets that adapter on the recycler view. Choosing
 * a row stores the name and closes the dialog; the No button only closes it.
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

import app.ui.binding.LanguageBinding;
import app.recorder.settings.AppSettings;
import app.media.ScreenUtils;

import java.util.ArrayList;

public final class LanguageDialog extends Dialog {
   private final Activity activity;
   private final LanguageBinding binding;
   private ArrayList<String> languages;
   private LanguageAdapter languageAdapter;
   private final AppSettings pref;

   public LanguageDialog(Activity activity, AppSettings pref) {
      super(activity);
      this.activity = activity;
      this.pref = pref;
      this.languages = new ArrayList<>();
      LanguageBinding inflated = LanguageBinding.inflate(LayoutInflater.from(activity));
      this.binding = inflated;
      this.setContentView(this.binding.getRoot());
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
      this.populateLanguages();
      this.binding.relativeNo.setOnClickListener(view -> onCancel(this, view));
   }

   private static final void onCancel(LanguageDialog dialog, View view) {
      if(dialog.isShowing()) {
         dialog.dismiss();
      }

   }

   private final void populateLanguages() {
      // The stored setting is the display name itself, so it must match these strings exactly for
      // a row to show as saved.
      this.languages.add("English");
      this.languages.add("Vi\u1ec7t Nam");
      this.languageAdapter = new LanguageAdapter(this.activity, this.pref, this.languages, new LanguageAdapter.OnLanguageSelectedListener() {
         @Override
         public void onLanguageSelected(String lan) {
            // The chosen name is saved before the dialog closes.
            LanguageDialog.this.pref.getLanguage().set(lan);
            if(LanguageDialog.this.isShowing()) {
               LanguageDialog.this.dismiss();
            }

         }
      });
      this.binding.recyclerLanguage.setAdapter(this.languageAdapter);
   }
}

/*
 * Hosts the app's two-tab home screen, with a recording page and a schedule page, plus a
 * navigation drawer of shortcuts to sharing, support, settings, trimming and the gallery. onCreate
 * can first hand a "PATH_FILE" image to an external viewer. It then inflates the binding, builds
 * the pager and wires the listeners. Back is routed through a rating dialog and, for low ratings,
 * a support dialog before the activity leaves. Storage access for the gallery and the video picker
 * runs through request codes 1111, 1001 and 2296, shared by onActivityResult and
 * onRequestPermissionsResult.
 */
package com.draverel.video.recorder.background.feature.main;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.MainActivityBinding;
import app.ui.dialog.PermissionGuideDialog;
import app.ui.dialog.RatingDialog;
import app.ui.dialog.SupportDialog;
import app.ui.dialog.RewardDialog;
import app.media.IntentHelpers;
import app.media.PermissionHelper;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.QkApplication;
import com.draverel.video.recorder.background.common.ThemedActivity;
import com.draverel.video.recorder.background.feature.gallery.ViewImageVideoActivity;
import com.draverel.video.recorder.background.feature.main.recording.RecordingFragment;
import com.draverel.video.recorder.background.feature.main.schedule.ScheduleFragment;
import com.draverel.video.recorder.background.feature.record.ShortcutHelper;
import com.draverel.video.recorder.background.feature.setting.SettingActivity;
import com.draverel.video.recorder.background.feature.setting.SettingTakePhotoActivity;
import com.draverel.video.recorder.background.feature.support.SupportActivity;
import com.draverel.video.recorder.background.feature.trim.TrimmerActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivity extends ThemedActivity {
  /**
   * Lazy with no synchronisation. It must only be read on the UI thread, and the first read, in
   * onCreate's setContentView, performs the inflation.
   */
  private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MainBindingInflater(this));
  /**
   * Indexed by tab position in setupViewPager, so its length must match the number of fragments
   * added to the adapter. An extra page would index past the end.
   */
  private final int[] tabIcons = {
    R.drawable.ic_baseline_video, R.drawable.ic_baseline_timer,
  };
  /**
   * Each Lazy caches one fragment, so the pager gets a single instance per page for this
   * activity's lifetime.
   */
  private final Lazy videoFragment = LazyKt.lazy(GalleryFragmentFactory.INSTANCE);
  private final Lazy timerFragment = LazyKt.lazy(TimerFragmentFactory.INSTANCE);
  /**
   * Set both by openDrawer and by the drawer listener, so a repeated menu tap does not reissue
   * openDrawer while the drawer is open.
   */
  private boolean isDrawerOpen;

  /**
   * Returns false for every context, so both settings handlers skip the reward dialog and open
   * their screen directly.
   */
  private boolean canShowAd(Context context) {
    return false;
  }

  private String getLocalizedString(int id) {
    return getString(id);
  }

  private void openTrimmer(Uri uri) {
    Intent intent = new Intent(this, TrimmerActivity.class);
    intent.putExtra("EXTRA_VIDEO_PATH", uri.toString());
    startActivity(intent);
  }

  /**
   * Runs when the rating dialog closes. If the dialog recorded a rating, that rating decides
   * between the store page and the support dialog. Otherwise the rating is stored as 4.0 and the
   * activity leaves through the base Back handling, bypassing this class's rating check.
   */
  void onRatingDialogDismissed(DialogInterface dialogInterface) {
    if (getPrefs().getCheckRatingApp().get()) {
      // A rating of 4.5 opens the store page, while 3.5 shows the support dialog. The store path
      // does not finish this activity.
      if (getPrefs().getRatingApp().get().floatValue() >= 4.0F) {
        openRatingMarket();
      } else {
        Dialog dialog = new SupportDialog(this, getPrefs());
        dialog.setOnDismissListener(new MainActivitySupportDismissListener(this));
        dialog.show();
      }
    } else {
      getPrefs().getRatingApp().set(4.0F);
      super.onBackPressed();
    }
  }

  /**
   * Calls the superclass directly so the overridden onBackPressed, which could reopen the rating
   * dialog, is skipped.
   */
  void onSupportDialogDismissed(DialogInterface dialogInterface) {
    super.onBackPressed();
  }

  /**
   * Until the app is rated, Back asks for a rating first, and the rating dialog's dismissal decides
   * (onRatingDialogDismissed). Once rated, Back leaves at once.
   */
  @Override
  public void onBackPressed() {
    if (!getPrefs().getCheckRatingApp().get()) {
      Dialog dialog = new RatingDialog(this, getPrefs());
      dialog.setOnDismissListener(new MainActivityRatingDismissListener(this));
      dialog.show();
    } else {
      super.onBackPressed();
    }
  }

  private void setupViewPager() {
    // Page order matters: index 0 is the recording fragment and index 1 the schedule fragment,
    // which the "schedule" extra and tabIcons both rely on.
    MainPagerAdapter fragmentPageAdapter = new MainPagerAdapter(getSupportFragmentManager());

    fragmentPageAdapter.addFragment(getVideoFragment());
    fragmentPageAdapter.addFragment(getTimerFragment());
    getBinding().viewPager.setAdapter(fragmentPageAdapter);
    // Creates one tab per adapter page, so icons can only be assigned after this call.
    getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
    Intent intent = getIntent();
    boolean openFromSchedule = intent.getBooleanExtra("schedule", false);
    if (openFromSchedule) {
      getBinding().viewPager.setCurrentItem(1);
    }
    for (int i = 0, size = getBinding().tabLayout.getTabCount(); i < size; i++) {
      TabLayout.Tab tab = getBinding().tabLayout.getTabAt(i);
      tab.setIcon(tabIcons[i]);
    }
    getBinding().viewPager.addOnPageChangeListener(new PageChangeListener());
  }

  /**
   * Tries the market scheme first. When no activity handles it, the web store URL is opened
   * instead, without the extra flags.
   */
  private void openRatingMarket() {
    Uri uri = Uri.parse(("market://details?id=" + this.getPackageName()));
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
    goToMarket.addFlags(flags);

    try {
      startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      startActivity(new Intent(Intent.ACTION_VIEW,
                               Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
    }
  }

  private void setupListeners() {
    getBinding().imageMenu.setOnClickListener(new MainActivityMenuClickListener(this));
    getBinding().drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
      @Override
      public void onDrawerOpened(View drawerView) {
        isDrawerOpen = true;
      }

      @Override
      public void onDrawerClosed(View drawerView) {
        isDrawerOpen = false;
      }

      @Override
      public void onDrawerStateChanged(int newState) {

      }

      @Override
      public void onDrawerSlide(View drawerView, float slideOffset) {
      }
    });
    getBinding().navItem.linearShare.setOnClickListener(new MainActivityShareClickListener(this));
    getBinding().navItem.linearSupport.setOnClickListener(new MainActivitySupportClickListener(this));
    getBinding().navItem.linearSettingTakePhoto.setOnClickListener(new MainActivitySettingTakePhotoClickListener(this));
    getBinding().navItem.linearSetting.setOnClickListener(new MainActivitySettingClickListener(this));
    getBinding().navItem.linearCutVideo.setOnClickListener(new MainActivityCutVideoClickListener(this));
    getBinding().navItem.linearGallery.setOnClickListener(new MainActivityGalleryClickListener(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Return from the all-files-access screen. On Android 11+ the video picker opens only if the
    // access was granted.
    if (requestCode == 2296) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (Environment.isExternalStorageManager()) {
          IntentHelpers.Companion.pickVideo(this, 1001);
        }
      }
      return;
    }
    if (1001 == requestCode) {
      // A null Uri from getData throws in openTrimmer and ends up in the toast below.
      if ((data != null) && (resultCode == RESULT_OK)) {
        try {
          Uri videoUri = data.getData();
          openTrimmer(videoUri);
        } catch (Exception ex) {
          ex.printStackTrace();
          Toast.makeText(this, getLocalizedString(R.string.FileDoesNotExist), Toast.LENGTH_SHORT).show();
        }
      }
    } else if (requestCode == 1111) {
      // Rechecks storage access and either opens the gallery or requests permissions with the same
      // code, whose answer is handled in onRequestPermissionsResult.
      if (PermissionHelper.Companion.hasStoragePermissions(this)) {
        startActivity(new Intent(this, ViewImageVideoActivity.class));
      } else {
        requestPermissions(
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            1111
        );
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    String imagePath = getIntent().getStringExtra("PATH_FILE");
    // Normalised to an empty string so the comparison below treats an absent extra as "nothing to
    // view".
    if (imagePath == null) imagePath= "";
    boolean isPermission = getIntent().getBooleanExtra("permission", false);
    if (isPermission) new PermissionGuideDialog(this).show();
    if (!Objects.equals(imagePath, "")) {
      Uri imageUri = Uri.parse("file://" + imagePath);
      StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
      StrictMode.setVmPolicy(builder.build());
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(imageUri, "image/*");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);//start for view
      // Finishing does not end onCreate: the layout, shortcuts, ad loading and pager setup below
      // still run.
      finishAndRemoveTask();
    }
    setContentView(getBinding().getRoot());
    try {
      // Shortcut publishing is limited to Android 8+. Any exception is logged so a failure there
      // does not stop the screen from loading.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ShortcutHelper.instance.publishShortcuts(getApplicationContext());
    } catch (Exception e) {
      e.printStackTrace();
    }

    QkApplication.Companion.getInstance().loadRewardedAd();
    setupViewPager();
    setupListeners();
  }

  /**
   * Marks the drawer open before asking it to open, so a second tap during the animation is
   * ignored.
   */
  void openDrawer() {
    if (!isDrawerOpen) {
      isDrawerOpen = true;
      getBinding().drawerLayout.openDrawer(GravityCompat.START);
    }
  }

  /**
   * The drawer handlers take the activity and the clicked view explicitly and act only on the
   * activity passed in.
   */
  void openSupportActivity(MainActivity mainActivity, View view) {
        mainActivity.startActivity(new Intent(mainActivity, SupportActivity.class));
  }

  void shareAppLink(MainActivity mainActivity, View view) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    // The shared text is the stored applicationId preference value.
    shareIntent.putExtra("android.intent.extra.TEXT", mainActivity.getPrefs().getApplicationId().get());
    mainActivity.startActivity(shareIntent);
  }

  /**
   * Same check as request code 1111: with storage access it opens the gallery, and without it
   * permissions are requested and the answer comes back to onRequestPermissionsResult.
   */
  void openGalleryOrRequestPermission(MainActivity mainActivity, View view) {
    if (PermissionHelper.Companion.hasStoragePermissions(mainActivity)) {
          mainActivity.startActivity(new Intent(mainActivity, ViewImageVideoActivity.class));
    } else {
      mainActivity.requestPermissions(
          new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
    }
  }

  void pickVideoFile(MainActivity mainActivity, View view) {
    IntentHelpers.Companion.pickVideo(mainActivity, 1001);
  }

  /**
   * Decides between opening settings directly and first offering a rewarded ad. The settings
   * launch is wrapped in a Function0 so the same action can run immediately or after the ad.
   */
  void openSettingsOrAd(MainActivity mainActivity, View view) {
    final class OpenSettingsAction extends Lambda implements Function0 {
      OpenSettingsAction() {
        super(0);
      }

      public final void runAction() {
        Intent intent = new Intent(mainActivity, SettingActivity.class);
        mainActivity.startActivity(intent);
      }

      @Override
      public Object invoke() {
        this.runAction();
        return Unit.INSTANCE;
      }
    }

    final Function0 openSettings = new OpenSettingsAction();
    // All three must hold: the app is not marked updated, the ad format is "1", and canShowAd
    // allows it.
    if (!(Boolean) mainActivity.getPrefs().getIsUpdatedApp().get() &&
        Objects.equals(QkApplication.Companion.getInstance().getAdFormat(), "1") &&
        mainActivity.canShowAd(mainActivity)) {
      final class ShowRewardAction extends Lambda implements Function0 {
        ShowRewardAction() {
          super(0);
        }

        public final void runAction() {
          // The rewarded ad receives the settings action wrapped in GrantedSettingsAction. What it
          // does with that action is up to QkApplication.
          QkApplication.Companion.getInstance().showRewardedAd(mainActivity,
                                                               new GrantedSettingsAction(
                                                                   openSettings));
        }

        @Override
        public Object invoke() {
          this.runAction();
          return Unit.INSTANCE;
        }
      }

      (new RewardDialog()).showRewardDialog(mainActivity,
                                            new ShowRewardAction(),
                                            NoOpSettingsAction.INSTANCE);
    } else {
      // Direct path: the settings screen opens at once.
      openSettings.invoke();
    }
  }

  /**
   * Same flow as openSettingsOrAd, but it opens the take-photo settings and checks getAdPlacement
   * instead of getAdFormat.
   */
  void openTakePhotoSettingsOrAd(MainActivity mainActivity, View view) {
    final class OpenTakePhotoSettingsAction extends Lambda implements Function0 {
      OpenTakePhotoSettingsAction() {
        super(0);
      }

      public final void runAction() {
        Intent intent = new Intent(mainActivity, SettingTakePhotoActivity.class);
        mainActivity.startActivity(intent);
      }

      @Override
      public Object invoke() {
        this.runAction();
        return Unit.INSTANCE;
      }
    }

    final Function0 openTakePhotoSettings = new OpenTakePhotoSettingsAction();

    if (!(Boolean) mainActivity.getPrefs().getIsUpdatedApp().get() &&
        Objects.equals(QkApplication.Companion.getInstance().getAdPlacement(), "1") &&
        mainActivity.canShowAd(mainActivity)) {
      final class ShowTakePhotoRewardAction extends Lambda implements Function0 {
        ShowTakePhotoRewardAction() {
          super(0);
        }

        public final void runAction() {
          QkApplication.Companion.getInstance().showRewardedAd(mainActivity,
                                                               new GrantedTakePhotoAction(
                                                                   openTakePhotoSettings));
        }

        @Override
        public Object invoke() {
          this.runAction();
          return Unit.INSTANCE;
        }
      }

      (new RewardDialog()).showRewardDialog(mainActivity,
                                            new ShowTakePhotoRewardAction(),
                                            NoOpTakePhotoAction.INSTANCE);
    } else {
      openTakePhotoSettings.invoke();
    }
  }

  /**
   * Casts the lazily inflated binding. The first call inflates the layout through
   * MainBindingInflater.
   */
  private MainActivityBinding getBinding() {
    return (MainActivityBinding) binding.getValue();
  }

  private RecordingFragment getVideoFragment() {
    return (RecordingFragment) videoFragment.getValue();
  }

  private ScheduleFragment getTimerFragment() {
    return (ScheduleFragment) timerFragment.getValue();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Opens the gallery when access is granted. On each refusal it increments the stored refusal
    // count and escalates once that count passes 2.
    if (requestCode == 1111) {
      if (PermissionHelper.Companion.hasStoragePermissions(this)) {
        startActivity(new Intent(this, ViewImageVideoActivity.class));
      } else {
        getPrefs().getIsPermission().set(getPrefs().getIsPermission().get().intValue() + 1);
          // Starting from 0, the first and second refusals (counts 1 and 2) show a toast, and from
          // the third refusal (count 3) onward the guide dialog appears.
          if (getPrefs().getIsPermission().get().intValue() <= 2) {
            Toast.makeText(this, getLocalizedString(R.string.accept_permission), Toast.LENGTH_SHORT).show();
          } else {
            new PermissionGuideDialog(this).show();
          }
      }
    }
  }

  /**
   * Holds a Function0 and runs it when invoked, returning Unit. It is used to hand the settings
   * launch to the rewarded ad.
   */
  private final class GrantedSettingsAction extends Lambda implements Function0 {
    final Function0<Unit> action;

    GrantedSettingsAction(Function0<Unit> action) {
      super(0);
      this.action = action;
    }

    public final void runAction() {
      action.invoke();
    }

    @Override
    public Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
    }
  }

  /**
   * Shared instance whose invoke does nothing and returns Unit. It is passed as the second action
   * to the reward dialog.
   */
  private static final class NoOpSettingsAction extends Lambda implements Function0 {
    public static final NoOpSettingsAction INSTANCE = new NoOpSettingsAction();

    NoOpSettingsAction() {
      super(0);
    }

    public final void runAction() {
    }

    @Override
    public Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
    }
  }

  /**
   * Same wrapper as GrantedSettingsAction, carrying the take-photo settings launch.
   */
  private final class GrantedTakePhotoAction extends Lambda implements Function0 {
    final Function0<Unit> action;

    GrantedTakePhotoAction(Function0<Unit> action) {
      super(0);
      this.action = action;
    }

    public final void runAction() {
      action.invoke();
    }

    @Override
    public Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
    }
  }

  /**
   * Shared do-nothing action for the take-photo reward dialog.
   */
  private static final class NoOpTakePhotoAction extends Lambda implements Function0 {
    public static final NoOpTakePhotoAction INSTANCE = new NoOpTakePhotoAction();

    NoOpTakePhotoAction() {
      super(0);
    }

    public final void runAction() {
    }

    @Override
    public Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
    }
  }

  /**
   * Builds a new RecordingFragment each time it is invoked. The Lazy that holds it invokes it
   * once.
   */
  private static final class GalleryFragmentFactory extends Lambda<RecordingFragment>
      implements Function0<RecordingFragment> {
    public static final GalleryFragmentFactory INSTANCE = new GalleryFragmentFactory();

    GalleryFragmentFactory() {
      super(0);
    }

    @Override
    public final RecordingFragment invoke() {
      return new RecordingFragment();
    }
  }
  /**
   * Builds a new ScheduleFragment for the timerFragment Lazy.
   */
  private static final class TimerFragmentFactory extends Lambda<ScheduleFragment>
      implements Function0<ScheduleFragment> {
    public static final TimerFragmentFactory INSTANCE = new TimerFragmentFactory();

    TimerFragmentFactory() {
      super(0);
    }

    @Override
    public final ScheduleFragment invoke() {
      return new ScheduleFragment();
    }
  }
}

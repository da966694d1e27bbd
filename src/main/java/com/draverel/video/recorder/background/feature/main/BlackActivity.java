/*
 * Shows a full-screen black layout with the system bars hidden, and ties its lifetime to three
 * triggers: an optional delay from the launching intent, a double press of Back, and the
 * off-screen preference. onCreate applies the window style first. It then schedules the delayed
 * task, snapshots the preference and only after that subscribes to its changes. The package-level
 * static helpers let other objects act on this activity's private fields and calls.
 */
package com.draverel.video.recorder.background.feature.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.ThemedActivity;

import java.util.Objects;

public final class BlackActivity extends ThemedActivity {
  /**
   * Taken from the "time" extra. Zero, which is also the default when the extra is absent, means
   * no delayed task is posted.
   */
  private long delayMillis;
  /**
   * Preference value captured in onCreate. onOffScreenChanged compares every later emission
   * against this value.
   */
  private boolean offScreen;
  /**
   * True between a first Back press and the delayed reset. While it is true, the next Back press
   * removes the task.
   */
  private boolean backPressedOnce;

  private void setLightNavigationBar(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Read-modify-write, so flags already on the decor view are kept and only the
      // light-navigation bit is added.
      int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
      systemUiVisibility = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
      activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
    }
  }

  private void setLightStatusBar(Activity activity) {
    int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
    systemUiVisibility = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
  }

  /**
   * Sets the bit when value is true and clears it otherwise. Every other bit in the window's
   * layout flags is left untouched.
   */
  private void setWindowFlag(Activity activity, int flag, boolean value) {
    Window window = activity.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    if (value) {
      layoutParams.flags |= flag;
    } else {
      layoutParams.flags &= ~flag;
    }
    window.setAttributes(layoutParams);
  }

  private void applyImmersiveStyle(Activity activity) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
      activity.getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    // Both translucent flags must be off, or the transparent colours set below are not applied to
    // the bars.
    setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
    setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    setLightStatusBar(activity);
    setLightNavigationBar(activity);
    activity.getWindow()
        .getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
  }

  @Override
  public void onBackPressed() {
    // Second press inside the window: the whole task is removed rather than just this activity.
    if (backPressedOnce) {
      finishAndRemoveTask();
      super.onBackPressed();
      return;
    }
    backPressedOnce = true;
    Toast.makeText(this, getString(R.string.doubleBack), Toast.LENGTH_SHORT).show();

    // Opens a 2000 ms window for the second press. The no-argument Handler binds to the calling
    // thread's looper, which is the main thread here.
    new Handler().postDelayed(new BlackActivityResetBackPressTask(this), 2000);
  }

  static void resetBackPressed(BlackActivity activity) {
    activity.backPressedOnce = false;
  }

  static void removeTask(BlackActivity activity) {
    activity.finishAndRemoveTask();
  }

  static void onOffScreenChanged(BlackActivity activity, Boolean isOffScreen) {
    // The primitive field is boxed for Objects.equals. With a captured false, an emission of true
    // finishes the screen, while false leaves it open. A null emission never equals the field, so
    // it also finishes.
    if (!Objects.equals(isOffScreen, activity.offScreen)) activity.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    delayMillis = intent.getLongExtra("time", 0);
    setContentView(R.layout.activity_black);
    applyImmersiveStyle(this);
    if (delayMillis != 0)
      new Handler(Looper.getMainLooper())
          .postDelayed(new BlackActivityDismissTask(this), delayMillis);
    // Read before subscribing, so the baseline exists before any emission reaches
    // onOffScreenChanged.
    offScreen = getPrefs().getIsOffScreen().get();
    // Close this screen as soon as the off-screen preference changes
    getPrefs().getIsOffScreen().asObservable().subscribe(new BlackActivityOffScreenListener(this));
  }
}

/*
 * Entry screen that shows the splash layout and, on a first run, writes default preferences and
 * starts a foreground service. It then opens the security screen, the main screen or the purchase
 * screen, finishes itself, and requests a media scan of the storage root.
 */
package com.draverel.video.recorder.background.feature.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import app.ui.binding.SplashBinding;
import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.QkApplication;
import com.draverel.video.recorder.background.common.ThemedActivity;
import com.draverel.video.recorder.background.feature.iap.IapActivity;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SplashActivity extends ThemedActivity {
    private final Lazy binding;

    /**
     * Resolves a string resource so default shortcut labels follow the app's strings.
     */
    private final String getStringResource(int resId) {
        return getString(resId);
    }

    private final SplashBinding getBinding() {
        return (SplashBinding) this.binding.getValue();
    }

    /**
     * Asks the media scanner to pick up the given location.
     */
    public final void scanMediaFile(Uri uri) {
        // From KitKat on, the given uri is sent directly in a scan broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(uri);
            sendBroadcast(intent);
            return;
        }
        // Below KitKat the uri argument is ignored, and the whole external storage root is
        // announced as mounted instead.
        Intent mountIntent = new Intent("android.intent.action.MEDIA_MOUNTED");
        StringBuilder sb = new StringBuilder();
        sb.append("file://");
        sb.append(Environment.getExternalStorageDirectory());
        mountIntent.setData(Uri.parse(sb.toString()));
        sendBroadcast(mountIntent);
    }

    public SplashActivity() {
        // The binding is inflated on the first getBinding call; LazyThreadSafetyMode.NONE adds no
        // locking, so it must only be read on one thread.
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SplashBindingInflater(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the first getBinding call, so the layout is inflated here.
        setContentView(getBinding().getRoot());
        // First launch: store the default settings
        if (!getPrefs().getFirstStart().get().booleanValue()) {
            getPrefs().getIsPermission().set(0);
            getPrefs().getUriFront().set("");
            getPrefs().getUriBack().set("");
            // Setting the flag makes later launches skip this block for as long as the stored
            // value persists.
            getPrefs().getFirstStart().set(Boolean.valueOf(true));
            getPrefs().getLabelShortFront().set(getStringResource(R.string.activity_short_cut_labelShortcut_summary));
            getPrefs().getLabelShortBack().set(getStringResource(R.string.activity_short_cut_labelShortcut_summary_1));
            // Each quality string is paired with 1920 by 1080 width and height values below.
            getPrefs().getSizeVideo().set("QUALITY_1080P");
            getPrefs().getSizePhotoBack().set("QUALITY_1080P");
            getPrefs().getSizePhotoFront().set("QUALITY_1080P");
            getPrefs().getWidthVideo().set(Integer.valueOf(1920));
            getPrefs().getHeightVideo().set(Integer.valueOf(1080));
            getPrefs().getWidthPhotoBack().set(Integer.valueOf(1920));
            getPrefs().getHeightPhotoBack().set(Integer.valueOf(1080));
            // The service is started once, as a foreground service, and only in the first-run
            // branch.
            androidx.core.content.ContextCompat.startForegroundService(this, new Intent(this, com.draverel.video.recorder.background.service.FirstStartService.class));
        }
        // The checks run in this order: user verification wins over the purchase screen, and the
        // main screen opens only when neither applies.
        if (getPrefs().getVerifyUser().get().booleanValue()) {
            startActivity(new Intent(this, SecurityActivity.class));
            finish();
        } else if (!((Boolean) getPrefs().getOpenIapOnStart().get()).booleanValue()) {
            // The current activity is registered before the main or purchase screen opens, but not
            // on the verification route.
            QkApplication.Companion.setCurrentActivity(this);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            QkApplication.Companion.setCurrentActivity(this);
            startActivity(new Intent(this, IapActivity.class));
            finish();
        }
        // finish() does not end onCreate, so this scan runs after every branch.
        scanMediaFile(Uri.fromFile(new File("/storage/emulated/0/")));
    }
}

/*
 * Publishes four dynamic launcher shortcuts: two open TakePhotoActivity with the back or front
 * camera, and two open the back or front recording activity. publishShortcuts first switches the
 * locale to Vietnamese or English from the stored language, so every later getString call resolves
 * in that language, and that order of steps matters. Labels for the record shortcuts come from
 * settings. Their icons come from a user-chosen image file when its path is set and decodes, and
 * otherwise from a bundled drawable rasterised by createIconBitmap. All four shortcuts are handed
 * to ShortcutManager in one call.
 */
package com.draverel.video.recorder.background.feature.record;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.backgroundvideorecorder.videosnapshorts.R;

import app.recorder.settings.AppSettings;

import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class ShortcutHelper {
    /**
     * Single shared instance, created when the class loads; the private constructor keeps other
     * code from making more.
     */
    public static final ShortcutHelper instance;

    private ShortcutHelper() {
    }

    // Renders a drawable resource into a bitmap for use as a shortcut icon.
    private final Bitmap createIconBitmap(Context context, int res) {
        Canvas canvas = null;
        Drawable drawable;
        if (context != null) {
            drawable = ContextCompat.getDrawable(context, res);
        } else {
            drawable = null;
        }
        // Below API 21 the drawable is wrapped and mutated, so it no longer shares state with
        // other drawables loaded from the same resource.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable).mutate();
            } else {
                drawable = null;
            }
        }

        Bitmap bitmap;
        if (drawable != null) {
            // The bitmap takes the drawable's intrinsic size, so the drawable must report positive
            // dimensions. A null drawable, from a null context or a failed lookup, yields a null
            // bitmap.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = null;
        }

        if (bitmap != null) {
            canvas = new Canvas(bitmap);
        }

        // Without bounds a drawable draws into an empty rectangle; stretching it to the canvas
        // makes it fill the whole bitmap.
        if (canvas != null && drawable != null) {
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        }

        if (canvas != null && drawable != null) {
            drawable.draw(canvas);
        }

        return bitmap;
    }

    /**
     * Changes the process-wide default Locale and updates this context's resource configuration in
     * place, so later resource lookups through the context use the new language. Lowercasing with
     * Locale.ROOT turns "EN" into "en" whatever the device locale is.
     */
    private final void applyLocale(Context context, String language) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        Locale locale = new Locale(language.toLowerCase(Locale.ROOT));
        Locale.setDefault(locale);
        config.setLayoutDirection(locale);
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public final void publishShortcuts(Context context) {
        // Shortcut labels follow the language chosen in the settings.
        AppSettings pref = AppSettings.Companion.create(context);
        // Only an exact match of the stored value selects "vi"; any other value, including an
        // empty one, selects English.
        if (pref.getLanguage().get().compareTo("Việt Nam") == 0) {
            this.applyLocale(context, "vi");
        } else {
            this.applyLocale(context, "en");
        }

        ShortcutManager shortcutManager = ContextCompat.getSystemService(context, ShortcutManager.class);

        // A shortcut intent needs an action, hence RUN. The camera_id extra tells the same
        // activity which camera to use: "back" here and "front" below.
        Intent backIntent = new Intent("android.intent.action.RUN", null, context, TakePhotoActivity.class);
        backIntent.putExtra("camera_id", "back");

        Bitmap backCameraBitmap = this.createIconBitmap(context, R.drawable.photoback);
        // Shortcut ids must differ within the published list; the same id on a later call refers
        // to the same shortcut, so it is updated rather than duplicated.
        ShortcutInfo backCamera = (new ShortcutInfo.Builder(context, "id_camera_back"))
                .setShortLabel(context.getString(R.string.BackCamera))
                .setLongLabel(context.getString(R.string.BackCameraPhoto))
                .setIcon(Icon.createWithBitmap(backCameraBitmap))
                .setIntent(backIntent)
                .build();

        Intent frontIntent = new Intent("android.intent.action.RUN", null, context, TakePhotoActivity.class);
        frontIntent.putExtra("camera_id", "front");

        Bitmap frontCameraBitmap = this.createIconBitmap(context, R.drawable.photofront);
        ShortcutInfo frontCamera = (new ShortcutInfo.Builder(context, "id_camera_front"))
                .setShortLabel(context.getString(R.string.FrontCamera))
                .setLongLabel(context.getString(R.string.FrontCameraPhoto))
                .setIcon(Icon.createWithBitmap(frontCameraBitmap))
                .setIntent(frontIntent)
                .build();

        Intent backRecord = new Intent(context, RecordBackActivity.class);
        backRecord.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        backRecord.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The action is set because a shortcut intent without one is rejected when the shortcut is
        // built.
        backRecord.setAction("android.intent.action.MAIN");

        Bitmap shortcutBitmap;

        // A custom icon path, when set, replaces the default icon.
        String backUri = pref.getUriBack().get();
        // An empty path means no custom icon. decodeFile returns null for a missing or unreadable
        // file, which falls through to icon_3 below.
        if (backUri.length() == 0) {
            shortcutBitmap = this.createIconBitmap(context, R.drawable.icon_3);
        } else {
            shortcutBitmap = BitmapFactory.decodeFile(pref.getUriBack().get());
        }

        Icon backIcon;
        // Each record shortcut falls back to its own default icon when no bitmap could be made.
        if (shortcutBitmap != null) {
            backIcon = Icon.createWithBitmap(shortcutBitmap);
        } else {
            backIcon = Icon.createWithBitmap(this.createIconBitmap(context, R.drawable.icon_3));
        }
        ShortcutInfo backShortcut = (new ShortcutInfo.Builder(context, "render_back"))
                .setShortLabel(pref.getLabelShortBack().get())
                .setLongLabel(pref.getLabelShortBack().get())
                .setIcon(backIcon)
                .setIntent(backRecord)
                .build();

        Intent frontRecord = new Intent(context, RecordFrontActivity.class);
        frontRecord.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        frontRecord.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        frontRecord.setAction("android.intent.action.MAIN");

        String frontUri = pref.getUriFront().get();
        if (frontUri.length() == 0) {
            shortcutBitmap = this.createIconBitmap(context, R.drawable.icon_4);
        } else {
            shortcutBitmap = BitmapFactory.decodeFile(pref.getUriFront().get());
        }

        Icon frontIcon;
        if (shortcutBitmap != null) {
            frontIcon = Icon.createWithBitmap(shortcutBitmap);
        } else {
            frontIcon = Icon.createWithBitmap(this.createIconBitmap(context, R.drawable.icon_4));
        }
        ShortcutInfo frontShortcut = (new ShortcutInfo.Builder(context, "render_front"))
                .setShortLabel(pref.getLabelShortFront().get())
                .setLongLabel(pref.getLabelShortFront().get())
                .setIcon(frontIcon)
                .setIntent(frontRecord)
                .build();

        // Replaces every dynamic shortcut the app had with these four, so each call rebuilds the
        // full set with the current labels and icons.
        shortcutManager.setDynamicShortcuts(CollectionsKt.listOf(new ShortcutInfo[]{backShortcut, frontShortcut, backCamera, frontCamera}));
    }

    static {
        instance = new ShortcutHelper();
    }
}

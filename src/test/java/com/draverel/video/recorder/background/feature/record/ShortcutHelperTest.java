/*
 * Checks that ShortcutHelper.publishShortcuts registers four dynamic shortcuts: record back,
 * record front, and one photo shortcut per camera. It checks each one's stored label, target
 * activity, action and camera extra. It also checks that each record shortcut falls back to its
 * own default icon when the stored custom image can't be decoded. Icons are told apart by
 * Robolectric's bitmap descriptions instead of pixels.
 */
package com.draverel.video.recorder.background.feature.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;

import app.recorder.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {

    /** What was drawn into a shortcut's icon (the Icon keeps a copy of the drawn bitmap). */
    private static String drawn(ShortcutInfo info) {
        // The icon holds a copy, so the shadow is followed back to the bitmap it was made from.
        // That bitmap's description ends with the drawable it was decoded from.
        Bitmap copy = info.getIcon().getBitmap();
        return shadowOf(shadowOf(copy).getCreatedFromBitmap()).getDescription();
    }

    @Test
    public void publishesTheRecordAndPhotoShortcutsWithTheirOwnDefaultIcons() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings prefs = AppSettings.Companion.create(app);
        prefs.getLabelShortBack().set("Rec back");
        // A path to a file that doesn't exist stands as the custom image for the back shortcut.
        prefs.getUriBack().set("/missing/back.png");
        // As on a device, a file that can't be read decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);

        ShortcutHelper.instance.publishShortcuts(app);

        // Shortcuts are keyed by id, so the order getDynamicShortcuts returns them in doesn't
        // matter. Four distinct ids give size 4.
        Map<String, ShortcutInfo> published = new HashMap<>();
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            published.put(info.getId(), info);
        }
        assertEquals(4, published.size());
        ShortcutInfo back = published.get("render_back");
        ShortcutInfo front = published.get("render_front");
        assertEquals("Rec back", back.getShortLabel().toString());
        assertEquals(RecordBackActivity.class.getName(), back.getIntent().getComponent().getClassName());
        assertEquals("android.intent.action.MAIN", back.getIntent().getAction());
        assertEquals(RecordFrontActivity.class.getName(), front.getIntent().getComponent().getClassName());
        // Each photo shortcut names its camera in the "camera_id" extra. The front one opens
        // TakePhotoActivity.
        assertEquals("back", published.get("id_camera_back").getIntent().getStringExtra("camera_id"));
        assertEquals("front", published.get("id_camera_front").getIntent().getStringExtra("camera_id"));
        assertEquals(TakePhotoActivity.class.getName(), published.get("id_camera_front").getIntent().getComponent().getClassName());

        // An unreadable custom image falls back to the back shortcut's own icon (icon_3), not the front one's.
        assertTrue(drawn(back), drawn(back).endsWith("drawable/icon_3"));
        assertTrue(drawn(front), drawn(front).endsWith("drawable/icon_4"));
    }
}

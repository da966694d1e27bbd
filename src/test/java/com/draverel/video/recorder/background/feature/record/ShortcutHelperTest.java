package com.draverel.video.recorder.background.feature.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.recorder.settings.AppSettings;

import com.backgroundvideorecorder.videosnapshorts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortcutHelperTest {

    private static int colour(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void publishesTheRecordAndPhotoShortcutsWithTheirOwnDefaultIcons() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings prefs = AppSettings.Companion.create(app);
        prefs.getLabelShortBack().set("Rec back");
        prefs.getUriBack().set("/missing/back.png");

        ShortcutHelper.instance.publishShortcuts(app);

        Map<String, ShortcutInfo> published = new HashMap<>();
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            published.put(info.getId(), info);
        }
        assertEquals(4, published.size());
        ShortcutInfo back = published.get("render_back");
        assertEquals("Rec back", back.getShortLabel().toString());
        assertEquals(RecordBackActivity.class.getName(), back.getIntent().getComponent().getClassName());
        assertEquals(RecordFrontActivity.class.getName(), published.get("render_front").getIntent().getComponent().getClassName());
        assertEquals("back", published.get("id_camera_back").getIntent().getStringExtra("camera_id"));
        assertEquals(TakePhotoActivity.class.getName(), published.get("id_camera_front").getIntent().getComponent().getClassName());

        // An unreadable custom image falls back to the back shortcut's own icon (icon_3), not the front one's.
        int icon3 = colour(BitmapFactory.decodeResource(app.getResources(), R.drawable.icon_3));
        int icon4 = colour(BitmapFactory.decodeResource(app.getResources(), R.drawable.icon_4));
        assertNotEquals(icon3, icon4);
        assertEquals(icon3, colour(back.getIcon().getBitmap()));
        assertEquals(icon4, colour(published.get("render_front").getIcon().getBitmap()));
    }
}

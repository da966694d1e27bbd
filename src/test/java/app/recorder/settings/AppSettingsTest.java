/*
 * Checks that a value set through one AppSettings instance is read back by a fresh instance for
 * the same context, so the setting lives in shared storage and not in the object.
 */
package app.recorder.settings;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    @Test
    public void settingsPersistAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings.Companion.create(context).getFpsVideo().set(60);
        assertEquals(60, (int) AppSettings.Companion.create(context).getFpsVideo().get());
    }
}

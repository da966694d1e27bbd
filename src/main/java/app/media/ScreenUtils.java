/*
 * Reads the pixel size of an activity's default display into a new Point. getDisplaySize only
 * delegates, so both methods return the same values.
 */
package app.media;

import android.app.Activity;
import android.graphics.Point;

/**
 * Screen size of an activity's display, in pixels (dialogs size themselves from its x).
 */
public final class ScreenUtils {

    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    /** Same as {@link #getScreenSize(Activity)}. */
    public static Point getDisplaySize(Activity activity) {
        return getScreenSize(activity);
    }
}

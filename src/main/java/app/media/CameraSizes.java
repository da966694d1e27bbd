package app.media;

import android.graphics.Point;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Display;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Helpers that wrap CameraCharacteristics + Display to produce sensor sizes.
 */
public final class CameraSizes {

    /** 1920x1080 upper bound used when selecting a sensor output size. */
    private static final SmartSize defaultSize = new SmartSize(1920, 1080);

    /** Get the real size of the given display as a {@link SmartSize}. */
    public static final SmartSize getDisplaySmartSize(Display display) {
        Point outPoint = new Point();
        display.getRealSize(outPoint);
        return new SmartSize(outPoint.x, outPoint.y);
    }

    /**
     * Pick the largest output size that:
     *  - is offered by the sensor for the given output format or class, and
     *  - fits within the display's size, or within 1920x1080 when the display
     *    reaches that size on either side.
     */
    public static final <T> Size chooseOptimalSize(Display display, CameraCharacteristics characteristics, Class<T> targetClass, Integer format) {
        SmartSize screenSize = getDisplaySmartSize(display);
        // If either side reaches 1920x1080, the cap is 1920x1080. Otherwise the display itself is
        // the cap, e.g. 2400x1080 is capped to 1920x1080 and 1280x720 keeps 1280x720.
        boolean hdScreen = screenSize.getLongSide() >= defaultSize.getLongSide() || screenSize.getShortSide() >= defaultSize.getShortSide();
        SmartSize maxSize = hdScreen ? defaultSize : screenSize;
        StreamConfigurationMap config = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        boolean isOutputSupportedFor = format == null ? StreamConfigurationMap.isOutputSupportedFor(targetClass) : config.isOutputSupportedFor(format.intValue());
        // With no format the sizes are looked up by output class instead.
        Size[] allSizes = format == null ? config.getOutputSizes(targetClass) : config.getOutputSizes(format.intValue());
        // Sort by area ascending, then walk the list from the largest size down
        Size[] sortedSizes = Arrays.copyOf(allSizes, allSizes.length);
        // Products of real sensor sizes stay well below int overflow.
        Arrays.sort(sortedSizes, (first, second) -> Integer.compare(first.getHeight() * first.getWidth(), second.getHeight() * second.getWidth()));
        List<SmartSize> validSizes = new ArrayList<>(sortedSizes.length);
        for (Size size : sortedSizes) {
            validSizes.add(new SmartSize(size.getWidth(), size.getHeight()));
        }
        Collections.reverse(validSizes);
        // The list is largest area first, so the first size that fits on both long and short side
        // is the answer.
        for (SmartSize candidate : validSizes) {
            if (candidate.getLongSide() <= maxSize.getLongSide() && candidate.getShortSide() <= maxSize.getShortSide()) {
                return candidate.getSize();
            }
        }
        // Thrown when no offered size fits the cap, so callers must handle NoSuchElementException.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /** Default-argument variant: bit 8 of {@code defaultMask} drops the format. */
    public static Size chooseOptimalSizeDefault(Display display, CameraCharacteristics characteristics, Class targetClass, Integer format, int defaultMask, Object marker) {
        // When this mask bit is set the format is ignored and class-based sizes are used; marker
        // is never read.
        if ((defaultMask & 8) != 0) {
            format = null;
        }
        return chooseOptimalSize(display, characteristics, targetClass, format);
    }
}

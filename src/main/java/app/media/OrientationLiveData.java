package app.media;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;

import androidx.lifecycle.LiveData;

/**
 * Tiny {@link LiveData} that emits the display rotation relative to the
 * camera's sensor orientation.
 */
public final class OrientationLiveData extends LiveData<Integer> {

    /** Singleton-style holder. */
    public static final OrientationCompanion Companion = new OrientationCompanion();

    /** Static compute helper exposed via the {@link #Companion} object. */
    public static final class OrientationCompanion {
        private OrientationCompanion() {}

        public static final int rotationFor(OrientationCompanion companion, CameraCharacteristics characteristics, int relativeOrientation) {
            return companion.computeRotation(characteristics, relativeOrientation);
        }

        private final int computeRotation(CameraCharacteristics characteristics, int relativeOrientation) {
            int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
            // Maps rotation codes 0 to 3 to 0, 90, 180 and 270 degrees; any other value counts as
            // 0.
            int rot = relativeOrientation != 0 ? relativeOrientation != 1 ? relativeOrientation != 2 ? relativeOrientation != 3 ? 0 : 270 : 180 : 90 : 0;
            Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // The sign is 1 only for front cameras; back, external and unknown lenses use -1.
            int sign = (lensFacing == null || lensFacing.intValue() != CameraCharacteristics.LENS_FACING_FRONT) ? -1 : 1;
            // Adding 360 keeps the left side non-negative, because Java's % keeps the sign. Back
            // sensor 90 at rotation 90 gives (90+90+360)%360 = 180; front sensor 270 at 90 gives
            // (270-90+360)%360 = 180.
            return (sensorOrientation - (rot * sign) + 360) % 360;
        }
    }

    private final OrientationListener listener;

    public OrientationLiveData(Context context, CameraCharacteristics characteristics) {
        // The application context is kept, so the listener does not hold on to the caller's
        // activity.
        Context applicationContext = context.getApplicationContext();
        this.listener = new OrientationListener(characteristics, this, applicationContext);
    }

    /** Lets {@link OrientationListener} publish a new rotation value. */
    public static void postOrientation(OrientationLiveData liveData, Integer rotation) {
        liveData.postValue(rotation);
    }

    @Override
    protected void onActive() {
        super.onActive();
        // The sensor listener runs only while the LiveData has active observers.
        this.listener.enable();
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        this.listener.disable();
    }
}

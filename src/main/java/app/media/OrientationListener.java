/*
 * Turns raw device-orientation angles into camera rotation values and pushes them into the owning
 * OrientationLiveData, which enables this listener while it has active observers and disables it
 * otherwise.
 */
package app.media;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.view.OrientationEventListener;

/** Bridges between the {@link OrientationEventListener} and the LiveData setter. */
public final class OrientationListener extends OrientationEventListener {

    OrientationListener(CameraCharacteristics characteristics, OrientationLiveData liveData, Context context) {
        super(context);
        this.characteristics = characteristics;
        this.liveData = liveData;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int relative;
        // Angles snap to the nearest quarter turn: 100 degrees gives 1, and 330 degrees gives 0
        // because angles above 315 wrap back to upright.
        if (orientation <= 45) {
            relative = 0;
        } else if (orientation <= 135) {
            relative = 1;
        } else if (orientation <= 225) {
            relative = 2;
        } else {
            relative = orientation <= 315 ? 3 : 0;
        }

        int value = OrientationLiveData.OrientationCompanion.rotationFor(OrientationLiveData.Companion, characteristics, relative);
        Integer current = liveData.getValue();
        // Posting happens only on the first reading or when the rotation changes, so turning
        // within one quadrant notifies no observers.
        if (current == null || value != current) {
            OrientationLiveData.postOrientation(liveData, value);
        }
    }

    final OrientationLiveData liveData;
    final CameraCharacteristics characteristics;
}

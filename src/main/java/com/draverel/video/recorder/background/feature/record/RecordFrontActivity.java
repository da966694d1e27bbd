package com.draverel.video.recorder.background.feature.record;

/**
 * Target of the "render_front" shortcut: as RecordBackActivity, with the front camera.
 */
public final class RecordFrontActivity extends RecordBackActivity {
    @Override
    protected int cameraId() {
        return 1;
    }
}

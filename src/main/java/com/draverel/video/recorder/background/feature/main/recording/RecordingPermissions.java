/*
 * Holds the three runtime permissions recording needs: camera, plus reading and writing external
 * storage. They are exposed through the Companion's getPermissions.
 */
package com.draverel.video.recorder.background.feature.main.recording;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecordingPermissions {
    public static final Companion Companion = new Companion(null);
    private static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String[] getPermissions() {
            // Returns the shared array itself, so any write to it changes it for every caller.
            return RecordingPermissions.PERMISSIONS;
        }
    }
}

package com.draverel.video.recorder.background.service;

/**
 * Holds RecordService1 until run, then begins camera initialization on the running thread.
 */
public final class CameraInitRunnable implements Runnable {
    public final RecordService1 service;

    public CameraInitRunnable(RecordService1 recordService1) {
        this.service = recordService1;
    }

    @Override
    public final void run() {
        RecordService1.onStartCameraInit(this.service);
    }
}

/*
 * Forwards each MediaRecorder info callback to RecordService1's static handler, with the service
 * given at construction as the first argument.
 */
package com.draverel.video.recorder.background.service;

import android.media.MediaRecorder;

/**
 * Passes MediaRecorder info events to RecordService1 unchanged, keeping both the what code and the
 * extra value.
 */
public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    /**
     * Set once in the constructor; every callback this listener receives goes to this one service.
     */
    public final RecordService1 service;

    public RecorderInfoListener(RecordService1 recordService1) {
        this.service = recordService1;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        RecordService1.onRecordInfoStatic(this.service, mediaRecorder, what, extra);
    }
}

package com.draverel.video.recorder.background.service;

import android.media.MediaRecorder;

/**
 * Passes MediaRecorder info events to RecordService1 unchanged, keeping both the what code and the
 * extra value.
 */
public final class RecordService1InfoListener implements MediaRecorder.OnInfoListener {
    public final RecordService1 service;

    public RecordService1InfoListener(RecordService1 recordService1) {
        this.service = recordService1;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int i2, int i3) {
        RecordService1.onRecordInfoStatic(this.service, mediaRecorder, i2, i3);
    }
}

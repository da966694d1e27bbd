package com.draverel.video.recorder.background.service;

import android.media.MediaRecorder;

/**
 * Passes MediaRecorder info events to RecordScheduleService unchanged, keeping both the what code
 * and the extra value.
 */
public final class RecordScheduleInfoListener implements MediaRecorder.OnInfoListener {
    public final RecordScheduleService service;

    public RecordScheduleInfoListener(RecordScheduleService recordScheduleService) {
        this.service = recordScheduleService;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int i2, int i3) {
        RecordScheduleService.onRecordInfoStatic(this.service, mediaRecorder, i2, i3);
    }
}

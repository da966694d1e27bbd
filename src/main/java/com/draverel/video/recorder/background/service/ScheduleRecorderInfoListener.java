/*
 * Forwards MediaRecorder info callbacks to RecordScheduleService's static handler, together with
 * the service this listener was created for. It works like RecorderInfoListener but serves the
 * scheduling service.
 */
package com.draverel.video.recorder.background.service;

import android.media.MediaRecorder;

/**
 * Passes MediaRecorder info events to RecordScheduleService unchanged, keeping both the what code
 * and the extra value.
 */
public final class ScheduleRecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final RecordScheduleService service;

    public ScheduleRecorderInfoListener(RecordScheduleService recordScheduleService) {
        this.service = recordScheduleService;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        RecordScheduleService.onRecordInfoStatic(this.service, mediaRecorder, what, extra);
    }
}

/*
 * Adapts an RxJava Consumer to RecordService1's timer: each emitted item goes to
 * TimerCallbacks.onTimerTickStatic along with the owning service.
 */
package com.draverel.video.recorder.background.service;

import io.reactivex.functions.Consumer;

/**
 * The Long cast assumes it subscribes to a Long-emitting source. Each value is passed on as a
 * timer tick.
 */
public final class TimerTickCallback implements Consumer {
    public final RecordService1 service;

    public TimerTickCallback(RecordService1 recordService1) {
        this.service = recordService1;
    }

    @Override
    public final void accept(Object tick) {
        // An item that is not a Long makes this cast throw ClassCastException inside accept.
        RecordService1.TimerCallbacks.onTimerTickStatic(this.service, (Long) tick);
    }
}

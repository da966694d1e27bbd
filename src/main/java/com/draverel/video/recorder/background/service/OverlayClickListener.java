package com.draverel.video.recorder.background.service;

import android.view.View;

/**
 * Forwards clicks to RecordService1 with the clicked view, so one listener can serve several
 * views.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final RecordService1 service;

    public OverlayClickListener(RecordService1 recordService1) {
        this.service = recordService1;
    }

    @Override
    public final void onClick(View view) {
        RecordService1.onViewClick(this.service, view);
    }
}

/*
 * Time-picker callback that passes the picker, hour and minute, together with its fragment, to
 * ScheduleFragment.onTimeSelected.
 */
package com.draverel.video.recorder.background.feature.main.schedule;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class ScheduleTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ScheduleFragment fragment;

    public ScheduleTimeSetListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // hourOfDay runs from 0 to 23 whether the picker shows a 12- or 24-hour clock, so 3 PM
        // arrives as 15.
        ScheduleFragment.onTimeSelected(this.fragment, timePicker, hourOfDay, minute);
    }
}

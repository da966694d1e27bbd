/*
 * Date-picker callback that forwards the picker and the chosen year, month and day, together with
 * its fragment, to ScheduleFragment.onDateSelected.
 */
package com.draverel.video.recorder.background.feature.main.schedule;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class ScheduleDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ScheduleFragment fragment;

    public ScheduleDateSetListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month is zero-based, as DatePickerDialog reports it, so January arrives as 0.
        ScheduleFragment.onDateSelected(this.fragment, datePicker, year, month, dayOfMonth);
    }
}

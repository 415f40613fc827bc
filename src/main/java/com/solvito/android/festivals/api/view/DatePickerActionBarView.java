/*
 * Shows the search date as a short label, and on a tap opens a DatePickerDialog set to that date,
 * or to now when no date has been set. The picked day is turned into its first instant in the
 * festival's time zone, shown through setTime, and then passed to the listener.
 */
package com.solvito.android.festivals.api.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;

import java.util.Calendar;
import java.util.Date;

/**
 * The search date in the action bar; a tap opens a date picker, and the chosen day (from its
 * start in the festival's time zone) goes to the listener.
 */
public class DatePickerActionBarView extends LinearLayout implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    private final OnDateChangedListener listener;
    private final TextView text;
    private Date time;

    public DatePickerActionBarView(Context context, OnDateChangedListener listener) {
        super(context);
        this.listener = listener;
        LayoutInflater.from(context).inflate(LayoutIds.date_picker_actionbar_view, this, true);
        text = (TextView) findViewById(FestivalViewIds.date_picker_textview);
        setOnClickListener(this);
    }

    public void setTime(Date time) {
        this.time = time;
        // time must not be null, because it is formatted without a check.
        text.setText(Configuration.createDateFormat("EEE d MMM").format(time));
    }

    public Date getTime() {
        return time;
    }

    @Override
    public void onClick(View v) {
        // A calendar in the festival's time zone makes the picker open on the festival's day
        // rather than the device's.
        Calendar calendar = Calendar.getInstance(Configuration.getTimeZone());
        calendar.setTime(time == null ? new Date() : time);
        new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(Configuration.getTimeZone());
        // clear() zeroes every field, so after set the calendar is at the day's first instant; the
        // picker gives a zero-based month, just as Calendar expects.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        setTime(calendar.getTime());
        // The listener receives the same instant that setTime has just stored.
        listener.onDateChanged(calendar.getTime());
    }
}

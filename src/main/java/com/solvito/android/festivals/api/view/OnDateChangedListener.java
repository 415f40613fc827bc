package com.solvito.android.festivals.api.view;

import java.util.Date;

/**
 * Told of the date chosen in a DatePickerActionBarView.
 */
public interface OnDateChangedListener {
    void onDateChanged(Date newDate);
}

package com.solvito.android.ui.calendar;

import java.util.Date;

/**
 * An item of a CalendarAdapter, kept in start order; the adapter's getItemDate gives its day.
 */
public interface CalendarItem {
    Date getStartDate();
}

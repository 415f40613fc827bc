/*
 * Feeds Performance entries to the calendar view and files each under the day of its start time
 * after Configuration.shiftToPreviousDay, so times before 05:00 count as the previous day.
 * showDate fills visibleItems with the performances of the day at the middle of the screen.
 * computeOffsets maps the performances between two dates to positions in units of millisPerOffset.
 * Both loops stop at the first performance past their target, so they rely on items being in
 * start-time order.
 */
package com.solvito.android.festivals.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.view.PerformanceCell;
import com.solvito.android.ui.calendar.CalendarAdapter;
import com.solvito.android.ui.calendar.CalendarItem;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.DateMath;
import unnamed.ViewEntity;

public final class PerformanceCalendarAdapter extends CalendarAdapter {

    @Override
    protected final Date getItemDate(final CalendarItem aItem) {
        // A 01:30 show on 3 Aug shifts to 2 Aug 01:30, since 5 hours earlier falls on 2 Aug.
        return Configuration.shiftToPreviousDay(((Performance) aItem).getStartDate());
    }

    public PerformanceCalendarAdapter(final Context context) {
        super(context);
    }

    @Override
    public final long getItemId(final int position) {
        return ((Performance) getEntry(position)).oid;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        // The cast assumes a recycled view is a PerformanceCell; a new cell is made only when none
        // is passed.
        PerformanceCell performanceCell = (PerformanceCell) convertView;
        if (convertView == null) {
            performanceCell = new PerformanceCell(getContext());
        }

        final ViewEntity entity = (ViewEntity) getEntry(position);
        performanceCell.setViewEntity(entity);
        return performanceCell;
    }

    @Override
    public final void showDate(final Date topDate) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(topDate);
        calendar.add(Calendar.HOUR_OF_DAY, 12); // Add 12 hours to topDate.
        final Date middleDate = calendar.getTime(); // Get the middle of the screen.

        // visibleItems is rebuilt on every call before the list is told to redraw.
        visibleItems.clear();
        final DateFormat shortDateFormat = Configuration.createDateFormat("d MMM");

        for (final Performance performance : (ArrayList<Performance>) items) {

            final Date performanceDate = Configuration.shiftToPreviousDay(performance.getStartDate());

            // Matches on day and month in the festival zone: a topDate of 2 Aug 00:00 gives a
            // middleDate of 2 Aug 12:00.
            if (shortDateFormat.format(performanceDate).equals(shortDateFormat.format(middleDate))) {
                visibleItems.add(performance);
            } else if (performanceDate.after(middleDate) && !DateMath.isSameDay(performanceDate, middleDate)) {
                break;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public final void computeOffsets(final Date firstDate, final Date lastDate) {
        int index = 0;
        int firstItemIndex = 0;
        int lastItemIndex = 0;
        boolean foundFirstItem = false;
        boolean foundLastItem = false;

        for (final Object entity : items) {
            final Performance performance = (Performance) entity;
            final Date t = Configuration.shiftToPreviousDay(performance.getStartDate());

            // firstItemIndex is the first performance strictly between firstDate and lastDate;
            // lastItemIndex is the first one strictly after lastDate.
            if (!foundFirstItem && t.compareTo(firstDate) > 0 && t.compareTo(lastDate) < 0) {
                firstItemIndex = index;
                foundFirstItem = true;
            } else if (t.compareTo(lastDate) > 0) {
                lastItemIndex = index;
                foundLastItem = true;
                break;
            }
            index++;
        }

        // No item past lastDate means the range runs to the end of items; no item inside the
        // range leaves it empty.
        if (!foundLastItem && foundFirstItem) {
            lastItemIndex = index;
        } else if (!foundFirstItem) {
            lastItemIndex = firstItemIndex;
        }

        // Items 3 to 7 in range, with item 8 past lastDate, give five offsets for indices 3 to 7.
        offsets = new int[lastItemIndex - firstItemIndex];

        for (int i = firstItemIndex; i < lastItemIndex; i++) {
            Date t = Configuration.shiftToPreviousDay(((Performance) items.get(i)).getStartDate());
            if (Configuration.isBeforeCutoff(t)) {
                t = DateMath.add(t, Calendar.HOUR_OF_DAY, -Configuration.getCutoffHour());
            }
            // Counts whole units from firstDate; with millisPerOffset 900000, a time 2 hours after
            // firstDate gives 8.
            final int offset = (int) ((t.getTime() - firstDate.getTime()) / millisPerOffset);
            // A time before firstDate leaves its slot at the array's default 0.
            if (offset >= 0) {
                offsets[i - firstItemIndex] = offset;
            }
        }
    }
}

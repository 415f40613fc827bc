/*
 * Holds a CalendarView's items sorted by start date, but shows only the visibleItems subset to the
 * list. Subclasses fill offsets in computeOffsets and visibleItems in showDate, and the view calls
 * both on each refresh. setPerformances copies and sorts new items, then refreshes the attached
 * view.
 */
package com.solvito.android.ui.calendar;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The items of a CalendarView in start order. computeOffsets gives, for the items from firstDate,
 * their distance from it in units of millisPerOffset (one day); the list shows the visibleItems
 * that showDate picks.
 */
public abstract class CalendarAdapter extends BaseAdapter {

    protected List items = new ArrayList();
    protected final List visibleItems = new ArrayList();
    /**
     * Day distances from the first day of the shown month; CalendarView adds 1 to each to pick the
     * days to bold, so offset 0 marks day 1.
     */
    protected int[] offsets = new int[0];
    protected long millisPerOffset = 24 * 60 * 60 * 1000L;
    private final Context context;
    /**
     * Set by CalendarView.setAdapter; while it is null, setPerformances skips the refresh.
     */
    CalendarView calendarView;

    protected CalendarAdapter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    protected abstract Date getItemDate(CalendarItem item);

    public abstract void showDate(Date topDate);

    public abstract void computeOffsets(Date firstDate, Date lastDate);

    public final void setPerformances(List newItems) {
        items = new ArrayList(newItems);
        Collections.sort(items, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                // Items with equal start dates keep their input order, because Collections.sort is
                // stable.
                return ((CalendarItem) first).getStartDate().compareTo(((CalendarItem) second).getStartDate());
            }
        });
        if (calendarView != null) {
            calendarView.refresh();
        }
    }

    public final Object getEntry(int position) {
        return visibleItems.get(position);
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }
}

/*
 * Builds a header row of previous, title and next cells, then six rows of seven day cells, and on
 * each refresh lays the shown month over those 42 cells. Adapter offsets decide which days are
 * bold, and the selected day goes to the adapter's showDate. Clicking an arrow turns the month,
 * and clicking a day selects it. setListView must come before setAdapter, and setAdapter before
 * setMonth or setSelectedDate, because refresh uses the adapter.
 */
package com.solvito.android.ui.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A month of days: days with items are bold, the chosen day is highlighted and the list shows its
 * items. The arrows turn the month.
 */
public class CalendarView extends LinearLayout implements View.OnClickListener {

    private final TextView title;
    private final TextView previous;
    private final TextView next;
    private final List<TextView> days = new ArrayList<TextView>();
    /**
     * After setMonth this holds midnight of the first of the shown month, and adding months in
     * onClick keeps it on day 1.
     */
    private final Calendar month = Calendar.getInstance();
    private ListView listView;
    private CalendarAdapter adapter;
    private Date selectedDate;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = addRow();
        previous = addCell(header, "<");
        title = addCell(header, "");
        next = addCell(header, ">");
        // Six rows of seven cover any month: at most 6 leading blanks plus 31 days is 37 cells.
        for (int week = 0; week < 6; week++) {
            LinearLayout row = addRow();
            for (int day = 0; day < 7; day++) {
                days.add(addCell(row, ""));
            }
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        cell.setOnClickListener(this);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setAdapter(CalendarAdapter adapter) {
        this.adapter = adapter;
        adapter.calendarView = this;
        listView.setAdapter(adapter);
    }

    /**
     * @param month zero-based, as Calendar.MONTH
     */
    public void setMonth(int month, int year) {
        this.month.clear();
        this.month.set(year, month, 1);
        refresh();
    }

    public void setSelectedDate(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // Truncates to midnight in the default time zone, so every time on one day gives the same
        // Date.
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        selectedDate = day.getTime();
        setMonth(day.get(Calendar.MONTH), day.get(Calendar.YEAR));
    }

    void refresh() {
        title.setText(DateFormat.format("MMMM yyyy", month));
        Calendar end = (Calendar) month.clone();
        end.add(Calendar.MONTH, 1);
        adapter.computeOffsets(month.getTime(), end.getTime());
        Set<Integer> planned = new HashSet<Integer>();
        for (int offset : adapter.offsets) {
            planned.add(offset + 1);
        }
        int selectedDay = 0;
        if (selectedDate != null) {
            Calendar selected = Calendar.getInstance();
            selected.setTime(selectedDate);
            // A selection in another month still goes to showDate, but no cell is highlighted
            // because selectedDay stays 0.
            if (selected.get(Calendar.MONTH) == month.get(Calendar.MONTH) && selected.get(Calendar.YEAR) == month.get(Calendar.YEAR)) {
                selectedDay = selected.get(Calendar.DAY_OF_MONTH);
            }
            adapter.showDate(selectedDate);
        }
        // Counts the blank cells before day 1. A month starting on Wednesday (4), with Sunday (1)
        // as first weekday, gives (4 - 1 + 7) % 7 = 3. The + 7 keeps the result non-negative when
        // the week starts on a later weekday.
        int lead = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days.size(); i++) {
            TextView cell = days.get(i);
            // With lead 3, cell 0 gets -2 and cell 3 gets day 1; any number outside 1..length
            // leaves the cell blank.
            int number = i - lead + 1;
            boolean inMonth = number >= 1 && number <= length;
            // The tag carries the day number to onClick; blank cells get null and so ignore
            // clicks.
            cell.setTag(inMonth ? Integer.valueOf(number) : null);
            cell.setText(inMonth ? String.valueOf(number) : "");
            cell.setTypeface(null, inMonth && planned.contains(number) ? Typeface.BOLD : Typeface.NORMAL);
            cell.setBackgroundColor(inMonth && number == selectedDay ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == previous || view == next) {
            // Turning the month keeps the selection, which is highlighted again only once its
            // month is shown.
            month.add(Calendar.MONTH, view == previous ? -1 : 1);
            refresh();
        } else if (view.getTag() != null) {
            Calendar day = (Calendar) month.clone();
            day.set(Calendar.DAY_OF_MONTH, (Integer) view.getTag());
            setSelectedDate(day.getTime());
        }
    }
}

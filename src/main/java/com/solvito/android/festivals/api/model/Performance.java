/*
 * Maps one database row. event and place hold the oids of the related rows rather than objects,
 * and the getters return the fields as stored, with the start and end times exposed as
 * getStartDate and getEndDate.
 */
package com.solvito.android.festivals.api.model;

import com.solvito.android.database.Column;
import com.solvito.android.database.Entity;
import com.solvito.android.ui.calendar.CalendarItem;

import java.util.Date;

import unnamed.ViewEntity;

/**
 * One performance of an event at a place.
 */
public class Performance extends Entity implements ViewEntity, CalendarItem {
    private static final long serialVersionUID = 1L;

    @Column
    public long event;

    @Column
    public long place;

    @Column
    public Date startTime;

    @Column
    public Date endTime;

    @Column
    public double price;

    @Column
    public boolean twoForOne;

    @Column
    public boolean cancelled;

    /** Free entry without tickets. */
    @Column
    public boolean freeEntry;

    public long getEventId() {
        return event;
    }

    public long getPlaceId() {
        return place;
    }

    public Date getStartDate() {
        // The stored Date object itself is returned, so a caller that changes it changes this
        // entity.
        return startTime;
    }

    public Date getEndDate() {
        return endTime;
    }

    public double getPrice() {
        return price;
    }

    public boolean isTwoForOne() {
        return twoForOne;
    }
}

/*
 * Binds an Event to the event row layout by writing the event's name and category into its two
 * text views.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.model.Event;

import unnamed.ViewEntity;

/**
 * A show: name and category.
 */
public class EventCell extends BaseResultCell {

    public EventCell(Context context) {
        super(context, LayoutIds.event_cell);
    }

    @Override
    protected void bind(ViewEntity entity) {
        // The cast throws ClassCastException for any entity that is not an Event, so this cell
        // must only be bound to events.
        Event event = (Event) entity;
        setText(FestivalViewIds.eventcell_name, event.name);
        setText(FestivalViewIds.eventcell_category, event.getCategory());
    }
}

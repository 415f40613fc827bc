/*
 * Binds a Performance to a result row. It looks up the performance's event and venue through
 * SyncHelper by id, then fills in the show name, the venue name, the formatted start time, and the
 * venue's distance.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;

import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.Place;

import unnamed.LocationHelper;
import unnamed.SyncHelper;
import unnamed.ViewEntity;

/**
 * A performance: the show's name, the venue, day and time, and the venue's distance from the last
 * known location.
 */
public class PerformanceCell extends BaseResultCell {

    public PerformanceCell(Context context) {
        super(context, LayoutIds.performance_cell);
    }

    @Override
    protected void bind(ViewEntity entity) {
        Performance performance = (Performance) entity;
        // Both lookups may return null, for example when the linked record was not synced, and
        // every line below falls back when that happens.
        Event event = SyncHelper.getInstance().getEvent(performance.getEventId());
        Place place = SyncHelper.getInstance().getPlace(performance.getPlaceId());
        // A missing event leaves the name blank rather than failing.
        setText(FestivalViewIds.performancecell_name, event == null ? "" : event.name);
        setText(FestivalViewIds.performancecell_venue,
                place == null ? getContext().getString(StringIds.unknown_venue) : place.name);
        setText(FestivalViewIds.performancecell_datetime,
                Configuration.createDateFormat("EEE d MMM, HH:mm").format(performance.getStartDate()));
        // Distance is shown only when the venue exists and has a location; otherwise the text is
        // empty.
        setText(FestivalViewIds.performancecell_distance, place != null && place.hasLocation()
                ? formatDistance(LocationHelper.computeDistance(getContext(), place.getLatitude(), place.getLongitude()))
                : "");
    }
}

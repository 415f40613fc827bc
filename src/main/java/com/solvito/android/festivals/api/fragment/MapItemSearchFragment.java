/*
 * Builds the points for the map screen from the current list. Only Performance rows count. Each
 * distinct venue id yields one EntityMapItem, from the first performance seen there. Venue
 * coordinates come from SyncHelper, and so do the title and the HTML-stripped description of that
 * performance's event.
 */
package com.solvito.android.festivals.api.fragment;

import android.text.Html;

import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.map.EntityMapItem;
import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.Place;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.SyncHelper;

public class MapItemSearchFragment extends SearchFragment
{
  @Override
  protected final ArrayList getMapItems()
  {
    ArrayList items = new ArrayList();
    Set seenVenueIds = new HashSet();
    // The raw-typed adapter item list is cast so non-Performance rows, such as headers, can be
    // skipped by the instanceof test.
    for (Entity entity : (List<Entity>) (List) adapter.items)
    {
      if (entity instanceof Performance)
      {
        Performance performance = (Performance) entity;
        long venueOid = performance.getPlaceId();

        // Example: performances at venues 5, 5 and 7 give two items; the second venue-5
        // performance is skipped because its boxed id is already in the set.
        if (!seenVenueIds.contains(venueOid))
        {
          seenVenueIds.add(venueOid);
          Place venue = SyncHelper.getInstance()
              .getPlace(venueOid);
          Event event = SyncHelper.getInstance()
              .getEvent(
                  performance
                      .getEventId());

          double latitude = venue.getLatitude();
          double longitude = venue.getLongitude();
          String title = event.name;
          // Html.fromHtml turns the event's HTML description into styled text, and toString keeps
          // only the plain characters for the map item.
          String description = Html.fromHtml(event.description)
              .toString();

          EntityMapItem mapItem = new EntityMapItem(latitude,
              longitude, title, description, performance,
              Performance.class);
          items.add(mapItem);
        }
      }
    }
    return items;
  }
}

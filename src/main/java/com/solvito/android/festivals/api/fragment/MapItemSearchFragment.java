package com.solvito.android.festivals.api.fragment;

import android.text.Html;

import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.map.EntityMapItem;
import com.solvito.android.festivals.api.model.Performance;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.EventRecord;
import unnamed.PerformanceRecord;
import unnamed.VenueRecord;
import unnamed.SyncHelper;

public class MapItemSearchFragment extends SearchFragment
{
  @Override
  protected final ArrayList getMapItems()
  {
    ArrayList items = new ArrayList();
    Set seenVenueIds = new HashSet();
    // Builds one map item per distinct venue, using the first performance seen there. Entities
    // that are not performances are skipped.
    for (Entity entity : (List<Entity>) adapter.items)
    {
      if (entity instanceof PerformanceRecord)
      {
        Performance performance = (Performance) entity;
        long venueOid = performance.getVenueOid();

        if (!seenVenueIds.contains(venueOid))
        {
          seenVenueIds.add(venueOid);
          VenueRecord venue = SyncHelper.getInstance()
              .getVenue(venueOid);
          EventRecord event = SyncHelper.getInstance()
              .getEvent(
                  performance
                      .getEventOid());

          double latitude = venue.getLatitude();
          double longitude = venue.getLongitude();
          String title = event.getTitle();
          // The event description is HTML, reduced here to plain text.
          String description = Html.fromHtml(event.getDescription())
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

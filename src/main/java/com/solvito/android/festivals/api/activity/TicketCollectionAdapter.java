/*
 * Lays out a fixed list of places for TicketCollectionActivity, using the activity as the
 * inflater's context. Each place's collection times come from the activity's ticketHelper. The
 * list is given once in the constructor and is never replaced here.
 */
package com.solvito.android.festivals.api.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.model.Place;

import java.util.List;

/**
 * One cell per ticket collection place: its name, address and collection times.
 */
final class TicketCollectionAdapter extends BaseAdapter {
    private final TicketCollectionActivity activity;
    /**
     * Package-visible and held, not copied, so changes the activity makes to this list show up
     * after the next redraw.
     */
    final List<Place> places;

    TicketCollectionAdapter(TicketCollectionActivity activity, List<Place> places) {
        this.activity = activity;
        this.places = places;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Place getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the place's oid, so a row keeps its id when the order of places changes.
        return places.get(position).oid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; all four texts are set again below, so no old place's
        // text remains.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.ticket_collection_cell, parent, false);
        // Read straight from the list rather than through getItem; both give the same place.
        Place place = places.get(position);
        ((TextView) cell.findViewById(R.id.ticket_collection_cell_title)).setText(place.name);
        ((TextView) cell.findViewById(R.id.ticket_collection_cell_address1)).setText(place.getAddressLine1());
        ((TextView) cell.findViewById(R.id.ticket_collection_cell_address2)).setText(place.getAddressLine2());
        ((TextView) cell.findViewById(R.id.ticket_collection_cell_times))
                .setText(activity.ticketHelper.getDescription(place));
        return cell;
    }
}

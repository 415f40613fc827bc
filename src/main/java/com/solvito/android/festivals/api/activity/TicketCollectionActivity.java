/*
 * Lists ticket collection points and can show the same points on a map. initList adds a header and
 * footer message, fetches the places from CollectionPointHelper and hands them to
 * TicketCollectionAdapter. The map menu item turns the adapter's places into EntityMapItem objects
 * and passes them to MapViewActivity in the MAP_ITEMS_EXTRA extra. ticketHelper and listAdapter
 * are both set in initList and both read by buildMapItems, so the map action depends on initList
 * having run.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.map.EntityMapItem;
import com.solvito.android.festivals.api.model.Place;
import com.solvito.android.festivals.api.util.CollectionPointHelper;
import com.solvito.android.ui.activity.SolvitoListActivity;

import java.util.ArrayList;
import java.util.List;

import com.solvito.android.festivals.api.util.DisplayUtils;

public class TicketCollectionActivity extends SolvitoListActivity {
    /**
     * Package-private; supplies both the list of places and each place's map description.
     */
    CollectionPointHelper ticketHelper;

    private TicketCollectionAdapter listAdapter;

    @Override
    protected final String getActionBarTitle() {
        return getString(R.string.ticket_collection_title);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.ticket_collection;
    }

    @Override
    protected final void initList() {
        super.initList();
        // Lets focusable child views inside rows take focus.
        getList().setItemsCanFocus(true);

        // Header and footer go in before setAdapter below, which older platform versions require
        // for list headers and footers.
        getList().addHeaderView(createMessageView(
                getString(R.string.ticket_collection_header_message)));
        getList().addFooterView(createMessageView(
                getString(R.string.ticket_collection_footer_message)));

        ticketHelper = new CollectionPointHelper(this);

        listAdapter = new TicketCollectionAdapter(this, ticketHelper.getCollectionPlaces());
        setAdapter(listAdapter);
    }

    /**
     * Wraps a black, left-aligned TextView in a LinearLayout. The same 10dp padding, converted to
     * pixels by DisplayUtils, is applied to both, so the text sits 20dp in from the outer edge.
     */
    private View createMessageView(String message) {
        LinearLayout v = new LinearLayout(this);

        int padding = DisplayUtils.dpToPx(10, this);
        v.setPadding(padding, padding, padding, padding);

        TextView view = new TextView(this);
        v.addView(view);
        view.setText(message);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.LEFT);
        view.setPadding(padding, padding, padding, padding);
        return v;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.map, menu);
        // The map item is enabled whether or not there are any places.
        menu.findItem(R.id.map).setEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After the map is started, the call still falls through to the base class handler.
        if (item.getItemId() == R.id.map) {

            Analytics.logEvent("MapView");

            Intent intent = new Intent(this, MapViewActivity.class);
            // buildMapItems returns an ArrayList so it can be put straight into the intent.
            intent.putExtra("MAP_ITEMS_EXTRA", buildMapItems());
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.startSession(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.endSession(this);
    }

    private ArrayList<EntityMapItem> buildMapItems() {
        // Reads the places the adapter is showing, so the map matches the list.
        List<Place> places = listAdapter.places;

        ArrayList<EntityMapItem> mapItems = new ArrayList<EntityMapItem>();

        for (Place p : places) {
            // Coordinates and name come from the place and the description from the helper; the
            // Place object and its class are passed along as well.
            EntityMapItem item = new EntityMapItem(
                p.getLatitude(),
                p.getLongitude(),
                p.name,
                ticketHelper.getDescription(p),
                p,
                Place.class
            );
            mapItems.add(item);
        }

        return mapItems;
    }
}

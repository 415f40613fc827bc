/*
 * Shows one venue with its name, address, description, distance, an optional call button and a
 * button listing its performances. initialize finds the Place, either serialized in the
 * VIEW_ENTITY_EXTRA or looked up by PLACE_ID through SyncHelper, and initViews reads it, so
 * initialize must run first. The button handlers open the map, a performance search for the venue,
 * or the phone dialer; when offline, a dialog shows the number instead. The whats-on button is
 * enabled only while a service is connected, and onConnected recomputes that.
 */
package com.solvito.android.festivals.api.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.configurator.SearchVenuePerformanceConfig;
import com.solvito.android.festivals.api.map.EntityMapItem;
import com.solvito.android.festivals.api.model.Place;
import com.solvito.android.festivals.api.view.ListingDetailButton;
import com.solvito.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ConnectivityUtils;
import unnamed.HttpUtils;
import unnamed.LocationHelper;
import unnamed.SyncHelper;

public class PlaceDetailActivity extends DetailBaseActivity {

    private static final String LOG_TAG = Logger.makeTag("festivals-lib", PlaceDetailActivity.class);

    // text views
    private TextView addressLine1View;
    private TextView addressLine2View;

    protected ListingDetailButton viewOnMapButton;
    protected ListingDetailButton whatsOnButton;
    protected ListingDetailButton venueCallButton;

    private Place place;
    private TextView titleView;

    /* State Lifecycle. */

    @Override
    protected final void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        // get place from extra
        place = (Place)getIntent().getSerializableExtra("VIEW_ENTITY_EXTRA");
        // Fallback used when the screen is opened with only a place id, as from the offer-price
        // button; a missing id becomes -1. The place is then dereferenced, so the lookup must
        // succeed.
        if (place == null) {
            int id = getIntent().getIntExtra("PLACE_ID", -1);
            place = SyncHelper.getInstance().getPlace(id);
        }

        Map<String, String> flurryParams = new HashMap<String, String>();
        flurryParams.put("Place Name", place.name);
        Analytics.logEvent("ViewPlace", flurryParams);
    }

    @Override
    protected final void initViews() {
        super.initViews();

        setContentView(R.layout.place_detail);

        findViewById(R.id.listing_detail_header_image).setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.listing_detail_title);

        viewOnMapButton = (ListingDetailButton) findViewById(R.id.place_detail_view_on_map);
        whatsOnButton = (ListingDetailButton) findViewById(R.id.place_detail_whats_on);
        // Recomputed below and again in onConnected, because the service may connect after the
        // views are built.
        whatsOnButton.setEnabled(connection.getService() != null);
        if (!place.hasLocation()) {
            // INVISIBLE rather than GONE keeps the map button's space in the layout when the place
            // has no coordinates.
            viewOnMapButton.setVisibility(View.INVISIBLE);
        }
        venueCallButton = (ListingDetailButton) findViewById(R.id.place_detail_call_button);

        addressLine1View = (TextView) findViewById(R.id.place_detail_address_line1);
        addressLine2View = (TextView) findViewById(R.id.place_detail_address_line2);

        // set fixed fields
        titleView.setText(place.name);
        addressLine1View.setText(place.getAddressLine1());
        addressLine2View.setText(place.getAddressLine2());

        loadDescription(place.description);
        viewOnMapButton.setText(R.string.place_detail_view_on_map);
        if (place.hasLocation()) {
            viewOnMapButton.setDistance(LocationHelper.computeDistance(this, place.getLatitude(), place.getLongitude()));
        } else {
            viewOnMapButton.setDistance(null);
        }
        viewOnMapButton.setIconResource(R.drawable.detail_listing_button_ic_venue);

        whatsOnButton.setIconResource(R.drawable.detail_listing_button_ic_perfs);
        whatsOnButton.setText(R.string.place_detail_whats_on);
        whatsOnButton.setEnabled(connection.getService() != null);

        // The call button is set up only for a non-empty phone number; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!HttpUtils.isEmpty(place.phoneNumber)) {
            venueCallButton.setVisibility(View.VISIBLE);
            venueCallButton.setIconResource(R.drawable.detail_listing_button_ic_call);
            venueCallButton.updateView();
            venueCallButton.setText(R.string.venue_phone_number_title);
            venueCallButton.setSubText(place.phoneNumber);
        }

        // Shown only when the sync data holds performances for this place's oid.
        if (SyncHelper.getInstance().hasPerformances(place.oid)) {
            whatsOnButton.setVisibility(View.VISIBLE);
        }
        else {
            whatsOnButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected final String getActionBarTitle() {
        return getString(R.string.place_detail_title);
    }

    /* Event Handlers. */

    public void viewOnMapButtonClicked(View view) {
        ArrayList<EntityMapItem> mapItems = new ArrayList<EntityMapItem>();

        // A single map item for this place, with an empty subtitle; the map is given the list
        // through MAP_ITEMS_EXTRA.
        mapItems.add(new EntityMapItem(place.getLatitude(), place.getLongitude(),
                place.name, "", place, Place.class));

        Intent mapIntent = new Intent(this, MapViewActivity.class);
        mapIntent.putExtra("MAP_ITEMS_EXTRA", mapItems);
        startActivity(mapIntent);
    }

    public void performanceTimesButtonClicked(View view) {
        // The search is built from the place itself and starts from the current date given by
        // Configuration.
        SearchVenuePerformanceConfig searchConfig = new SearchVenuePerformanceConfig(place);

        Intent searchPerformancesIntent = new Intent(this, SearchPerformanceActivity.class);
        searchPerformancesIntent.putExtra("SEARCH_CONFIG_EXTRA", searchConfig);
        searchPerformancesIntent
            .putExtra("SEARCH_FROM_DATE_EXTRA", Configuration.getCurrentDate(false));

        startActivity(searchPerformancesIntent);
    }

    public void callButtonClicked(View view) {
        // online?
        if (ConnectivityUtils.isOnline(this)) {

            // start intent to call phone number
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // Uses the formatted phone number in a tel: URI and opens the dialer without placing
            // the call.
            callIntent.setData(Uri.parse("tel: " + place.getFormattedPhone()));
            startActivity(callIntent);
        }
        // not online, notify dialog
        else {
            // Offline, the number is shown in dialog 4735 so the user can still read it.
            showDialog(4735);
        }
    }

    /* Dialogs. */

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
        case 4735: /* phone call */
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The message is taken from the place when the dialog is first created; later
            // showDialog calls reuse that instance.
            builder.setTitle(R.string.venue_phone_number_title)
            .setMessage(place.getFormattedPhone())
            .setPositiveButton(R.string.ok, new PhoneDialogOkListener(this));
            dialog = builder.create();
            break;

        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }

    @Override
    public final void onConnected() {
        // The only effect of connecting here is to enable the whats-on button again.
        whatsOnButton.setEnabled(connection.getService() != null);
    }
}

/*
 * Lets the user pick a location by searching addresses, or go back to the device's own location.
 * performSearch clears old results, stores the query in searchQuery and starts a new
 * LocationSearchTask, cancelling any previous one, so at most one task is kept. A tapped address
 * is saved by setCustomLocationValue, while the GPS menu item resets both stores instead; either
 * path closes the screen. Dialog id 1 is a progress dialog whose cancellation is handled by
 * LocationCancelListener.
 */
package com.solvito.android.festivals.api.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.location.Address;
import android.location.Geocoder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.MenuIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.model.CardSelectionStore;
import com.solvito.android.festivals.api.view.SearchCell;
import com.solvito.android.ui.activity.SolvitoBaseActivity;

import unnamed.LocationStore;

public class LocationActivity extends SolvitoBaseActivity {

	private  SearchCell searchCell;
	/**
	 * Created with the field, so it exists before initViews attaches it to the list and before any
	 * search clears it.
	 */
	SearchResultsAdapter resultsAdapter = new SearchResultsAdapter(this);
	private ListView listView;
	Geocoder geocoder;
    String searchQuery;
    /**
     * The most recent search task, kept so a newer search or onStop can cancel it.
     */
    LocationSearchTask searchTask;

	private static void logEvent(String methodName, String message){
		StringBuilder logMessage = new StringBuilder();
		logMessage.append(methodName);
		logMessage.append(" :: ");
		logMessage.append(message);
	}

	/**
	 * The chosen address is stored in both LocationStore and CardSelectionStore before the
	 * screen closes.
	 */
	void setCustomLocationValue(Address address) {
		logEvent("setCustomLocationValue", "setting system to use CUSTOM location settings");
		LocationStore.setCustomLocation(address);
		CardSelectionStore cardStore = new CardSelectionStore(this);
		cardStore.save(address);
		finish();
	}

	void performSearch(String query) {
		resultsAdapter.clearResults();
		new Geocoder(this);
		try {
			logEvent("performSearch", "search start");
			searchQuery = query;
			// Cancelling the previous task first leaves only the latest query's task running.
			if (searchTask != null) {
				searchTask.cancel(true);
			}
			searchTask = new LocationSearchTask(this);
			searchTask.execute(new String[0]);
		} catch (Exception e) {
			logEvent("performSearch", "exception caught... !!!!");
			e.printStackTrace();
		}
	}

	void dismissProgressDialog() {
		try {
			// Id 1 is the progress dialog created in onCreateDialog.
			dismissDialog(1);
		} catch (Exception e) {
			// the dialog may not have been shown
		}
	}

	@Override
	protected final String getActionBarTitle() {
		return getString(StringIds.location_activity_actionbar_title);
	}		
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuIds.use_device_gps, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
        int i = item.getItemId();
        // Choosing device GPS undoes a custom location: both LocationStore and CardSelectionStore
        // are reset before the screen closes.
        if (i == FestivalViewIds.use_device_gps) {
            logEvent("setDefaultLocationValue", "setting system to use default location settings");
            LocationStore.resetLocation();
            CardSelectionStore cardStore = new CardSelectionStore(this);
            cardStore.reset();
            finish();
        	result = true;
        }
        else {
        	result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    
	@Override
	protected final void initViews() {
		super.initViews();
        setContentView(LayoutIds.location_activity);
        geocoder = new Geocoder(this);
        listView = (ListView)findViewById(android.R.id.list);
        searchCell = (SearchCell)findViewById(FestivalViewIds.location_activity_searchcell);
        searchCell.setSearchListener(new LocationSearchListener(this));
        searchCell.setVisibility(View.VISIBLE);
        searchCell.setHint(StringIds.location_activity_search_hint);
        // Starts with an empty search box and an empty result list bound to resultsAdapter.
        searchCell.clearText();
        listView.setAdapter(resultsAdapter);
        listView.setOnItemClickListener(new LocationItemClickListener(this));
	}

	
	
    @Override
    protected void onStop() {
        super.onStop();
        // Stops a search still in progress when the screen leaves view.
        if (searchTask != null) {
        	searchTask.cancel(true);
        }
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog;
        switch (id) {
            // Id 1 matches dismissProgressDialog; a managed dialog is built once and reused by
            // later showDialog calls.
            case 1: {
            	ProgressDialog pd = new ProgressDialog(this);
            	dialog = pd;
                pd.setMessage("Checking for results");
                pd.setOnCancelListener(new LocationCancelListener(this));
                break;
            }
            default:
            	dialog = super.onCreateDialog(id);
        }
        return dialog;
    }
}

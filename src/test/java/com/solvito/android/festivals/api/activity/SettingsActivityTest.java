/*
 * Tests choosing a location in settings: a geocoder result picked in LocationActivity becomes the
 * saved address shown on the settings location button, and choosing device GPS brings back the
 * original label. FoundAddresses shadows Geocoder so that getFromLocationName returns the list the
 * test puts in its static field, and @Config installs that shadow for this class. tearDown resets
 * the AsyncTask executor override and the stored location so neither carries into other tests.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.model.CardSelectionStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.LocationHelper;
import unnamed.LocationStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsActivityTest.FoundAddresses.class)
public class SettingsActivityTest {

    /** Robolectric's ShadowGeocoder answers only the listener form of getFromLocationName. */
    @Implements(Geocoder.class)
    public static class FoundAddresses {
        /**
         * Static so the test can set it before the search runs; the shadow returns it as it is,
         * including null if never set.
         */
        static List<Address> found;

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Ignores both the name and maxResults, so every search returns the same list.
            return found;
        }
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        LocationStore.resetLocation();
    }

    @Test
    public void aChosenAddressBecomesTheLocationShownInSettingsUntilGpsIsChosen() {
        // Makes the address search's AsyncTask run on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView entries = (ListView) home.findViewById(android.R.id.list);
        // Settings is opened from the home menu, so it gets the intent the app sends.
        for (int i = 0; i < entries.getCount(); i++) {
            if ("Settings".equals(entries.getItemAtPosition(i))) entries.performItemClick(null, i, i);
        }
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Button locationButton = (Button) settings.get().findViewById(FestivalViewIds.settings_activity_button_location);
        // Keeps the label shown before any address is chosen, for the final check after GPS is
        // picked.
        String deviceLocationText = locationButton.getText().toString();

        locationButton.performClick();
        Intent opened = shadowOf(settings.get()).getNextStartedActivity();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, opened).setup().get();
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "1 Princes Street, Edinburgh");
        address.setLatitude(55.9533);
        address.setLongitude(-3.1883);
        // Set before the text changes, so the search triggered by typing gets this address.
        FoundAddresses.found = Arrays.asList(address);
        ((EditText) location.findViewById(FestivalViewIds.search_cell_text)).setText("princes street");
        // Drains the main looper so the search results reach the list.
        shadowOf(Looper.getMainLooper()).idle();
        ListView results = (ListView) location.findViewById(android.R.id.list);
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);

        assertEquals(true, location.isFinishing());
        // Delta 0 means the stored latitude must equal the chosen address exactly.
        assertEquals(55.9533, LocationHelper.getLastLocation(location).getLatitude(), 0);
        assertEquals("1 Princes Street, Edinburgh", new CardSelectionStore(location).getSavedAddress().getAddressLine(0));
        // The settings screen goes through a restart so it reads the location again for the button
        // label.
        settings.pause().stop().restart().start().resume();
        assertEquals("1 Princes Street, Edinburgh", locationButton.getText().toString());

        LocationActivity gps = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // A new LocationActivity without extras; the use_device_gps menu item should clear the
        // saved address.
        gps.onOptionsItemSelected(new RoboMenuItem(FestivalViewIds.use_device_gps));
        assertEquals(false, new CardSelectionStore(gps).hasSavedAddress());
        settings.pause().stop().restart().start().resume();
        assertEquals(deviceLocationText, locationButton.getText().toString());
    }
}

/*
 * Tests the ticket collection screen opened from the home menu: the list of sample places framed
 * by header and footer rows, then the map menu passing EntityMapItems to MapViewActivity, where
 * tapping the second marker opens PlaceDetailActivity for that place. The static helpers of
 * MapViewActivityTest install Play services, open the map and tap markers.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.SampleData;
import com.solvito.android.festivals.api.fragment.FestivalMapFragment;
import com.solvito.android.festivals.api.map.EntityMapItem;
import com.solvito.android.festivals.api.model.Place;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicketCollectionActivityTest {

    @Test
    public void listsTheCollectionPlacesBetweenHeaderAndFooterAndMapsThem() throws Exception {
        SampleData.load();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ListView menu = (ListView) home.findViewById(android.R.id.list);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < menu.getCount(); i++) {
            titles.add((String) menu.getItemAtPosition(i));
        }
        // The entry is found by its title, so the test does not depend on where it sits in the
        // menu.
        int entry = titles.indexOf("Ticket collection");
        menu.performItemClick(null, entry, entry);
        TicketCollectionActivity screen = Robolectric.buildActivity(TicketCollectionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();

        ListView list = (ListView) screen.findViewById(android.R.id.list);
        // Five rows: the header, three places and the footer.
        assertEquals(5, list.getCount());
        assertEquals(screen.getString(R.string.ticket_collection_header_message), text(list, 0, 0));
        assertEquals(screen.getString(R.string.ticket_collection_footer_message), text(list, 4, 0));
        List<String> rows = new ArrayList<String>();
        for (int i = 1; i <= 3; i++) {
            // Only children 0, 1 and 3 of each place cell are compared; child 2 is not checked.
            rows.add(text(list, i, 0) + " | " + text(list, i, 1) + " | " + text(list, i, 3));
        }
        assertEquals(Arrays.asList(
                "Castle Rock Hall | 12 Mound Place | Collection: 10:00-21:00 daily",
                "Half Price Hut | The Mound | Collection: 09:00-21:00 daily",
                "Old Courtyard | 60 Pleasance | Collection: 12:00-22:00 daily"), rows);

        // Play services are installed only after the screen is built; the test then drains the
        // looper and expects the Map button to be enabled.
        MapViewActivityTest.installPlayServices();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> mapButton = new ArrayList<View>();
        // The button is found by its text "Map"; get(0) throws if no view matches.
        screen.getWindow().getDecorView().findViewsWithText(mapButton, "Map", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(mapButton.get(0).isEnabled());
        shadowOf(screen).clickMenuItem(R.id.map);
        Intent mapIntent = shadowOf(screen).getNextStartedActivity();
        List<String> mapped = new ArrayList<String>();
        // The serializable extra is cast to List<EntityMapItem> unchecked; title and snippet are
        // compared in the order the items were sent.
        for (EntityMapItem item : (List<EntityMapItem>) mapIntent.getSerializableExtra("MAP_ITEMS_EXTRA")) {
            mapped.add(item.getTitle() + " | " + item.getSnippet());
        }
        assertEquals(Arrays.asList("Castle Rock Hall | Collection: 10:00-21:00 daily",
                "Half Price Hut | Collection: 09:00-21:00 daily", "Old Courtyard | Collection: 12:00-22:00 daily"),
                mapped);

        MapViewActivity map = MapViewActivityTest.open(mapIntent);
        FestivalMapFragment fragment = MapViewActivityTest.mapFragment(map);
        assertEquals(3, fragment.getMap().getMarkers().size());
        // Marker index 1 is the second item, so Half Price Hut should open.
        MapViewActivityTest.tapMarkerAndInfoWindow(fragment, 1);
        Intent viewer = shadowOf(map).getNextStartedActivity();
        assertEquals("com.solvito.android.festivals.api.activity.PlaceDetailActivity", viewer.getComponent().getClassName());
        assertEquals("Half Price Hut", ((Place) viewer.getSerializableExtra("VIEW_ENTITY_EXTRA")).name);
    }

    private static String text(ListView list, int row, int n) {
        // Builds a fresh cell for the row with no convertView; child n must be a TextView or the
        // cast throws.
        ViewGroup cell = (ViewGroup) list.getAdapter().getView(row, null, list);
        return ((TextView) cell.getChildAt(n)).getText().toString();
    }
}

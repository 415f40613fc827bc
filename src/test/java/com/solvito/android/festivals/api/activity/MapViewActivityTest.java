/*
 * Robolectric tests of the map screen. One test follows a performance search into the map and
 * checks the markers, the camera fit and the info-window tap that opens a performance. The other
 * checks that without the Play services package only an error dialog appears. setUp loads
 * SampleData, connects services through StandIns and makes paused AsyncTask work run inline on the
 * calling thread; tearDown removes that override. The static helpers installPlayServices, open,
 * mapFragment and tapMarkerAndInfoWindow are also called from TicketCollectionActivityTest, so
 * changing them changes both classes.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.SampleData;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.configurator.SearchPerformanceListConfig;
import com.solvito.android.festivals.api.fragment.FestivalMapFragment;
import com.solvito.android.festivals.api.model.Performance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapViewActivityTest {

    @Before
    public void setUp() throws Exception {
        SampleData.load();
        StandIns.connectServices();
        // With the inline executor, AsyncTask bodies run on the thread that starts them, so the
        // later idle() calls only have to drain main-looper callbacks to see their results.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    @After
    public void tearDown() {
        // Removes the executor override so later tests start from Robolectric's default AsyncTask
        // handling.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void aSearchMapMarksEachVenueOnceFitsTheCameraAndAnInfoWindowOpensThePerformance() throws Exception {
        // Must run before any activity is built; the second test leaves this out on purpose and
        // expects the error dialog.
        installPlayServices();
        // Search config 101 with a from-date parsed by the app's own date-format helper, so the
        // search screen gets the same extras it would get from the app.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchPerformanceActivity.class)
                .putExtra("SEARCH_CONFIG_EXTRA", new SearchPerformanceListConfig(101))
                .putExtra("SEARCH_FROM_DATE_EXTRA", Configuration.createDateFormat("yyyy-MM-dd").parse("2030-08-02"));
        SearchPerformanceActivity screen = Robolectric.buildActivity(SearchPerformanceActivity.class, search)
                .setup().visible().get();
        // Drains the main looper so the search results are in place before the map menu item is
        // clicked.
        idle();
        shadowOf(screen).clickMenuItem(FestivalViewIds.map);

        // The map is built from the intent the search screen started, so the test checks what the
        // search actually passed on.
        MapViewActivity map = open(shadowOf(screen).getNextStartedActivity());
        FestivalMapFragment fragment = mapFragment(map);
        List<Marker> markers = fragment.getMap().getMarkers();
        // Two markers are expected, one per venue; the order matters because the position checks
        // below use indexes 0 and 1.
        assertEquals(2, markers.size());
        assertAt(55.9496, -3.1953, markers.get(0).getPosition());
        assertAt(55.9478, -3.1812, markers.get(1).getPosition());
        for (Marker marker : markers) {
            assertEquals("The Late Night Laugh", marker.getTitle());
            // Each marker must lie inside the camera bounds, which shows the camera was fitted
            // around all of them.
            assertTrue(fragment.getMap().getCameraBounds().contains(marker.getPosition()));
        }

        // Child index 1 is the second marker; the helper then clicks the info window.
        tapMarkerAndInfoWindow(fragment, 1);
        Intent viewer = shadowOf(map).getNextStartedActivity();
        assertEquals("com.solvito.android.festivals.api.activity.PerformanceDetailActivity", viewer.getComponent().getClassName());
        // oid 403 is the performance expected behind the second marker.
        assertEquals(403, ((Performance) viewer.getSerializableExtra("VIEW_ENTITY_EXTRA")).oid);
    }

    @Test
    public void withoutPlayServicesTheErrorDialogShowsInsteadOfTheMap() {
        // An empty item list is enough here; no Play services package is installed in this test.
        MapViewActivity map = open(new Intent(RuntimeEnvironment.getApplication(), MapViewActivity.class)
                .putExtra("MAP_ITEMS_EXTRA", new ArrayList<Object>()));
        // mapFragment returns null because nothing sits in the map container when Play services
        // are missing.
        assertNull(mapFragment(map));
        // The dialog is found by the tag "dialog" and must be both a GooglePlayErrorDialog and
        // currently showing.
        DialogFragment dialog = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog instanceof GooglePlayErrorDialog);
        assertTrue(dialog.getDialog().isShowing());
    }

    /**
     * Builds a minimal PackageInfo whose package name matches its ApplicationInfo package name and
     * registers it with the shadow package manager, so the app finds the Play services package
     * installed.
     */
    static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = playServices.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    }

    /**
     * Takes the activity through setup and makes it visible, then drains the main looper, so
     * callers get a fully laid-out map with its markers.
     */
    static MapViewActivity open(Intent intent) {
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, intent).setup().visible().get();
        idle();
        return map;
    }

    /**
     * Returns null when no fragment is in the map container, which the error-dialog test relies
     * on.
     */
    static FestivalMapFragment mapFragment(MapViewActivity map) {
        return (FestivalMapFragment) map.getSupportFragmentManager()
                .findFragmentById(FestivalViewIds.festival_api_fragment_map_container);
    }

    /** The stand-in map shows its markers as buttons, then the info window. */
    static void tapMarkerAndInfoWindow(FestivalMapFragment fragment, int marker) {
        ViewGroup shown = (ViewGroup) fragment.getView();
        shown.getChildAt(marker).performClick();
        // The info window is expected as the last child, so it is clicked after the marker has
        // opened it.
        shown.getChildAt(shown.getChildCount() - 1).performClick();
    }

    private static void assertAt(double latitude, double longitude, LatLng position) {
        // A tolerance of 1E-6 degrees absorbs floating-point error in the stored coordinates.
        assertEquals(latitude, position.latitude, 1E-6);
        assertEquals(longitude, position.longitude, 1E-6);
    }

    private static void idle() {
        // Runs every task queued on the paused main looper up to the current clock time.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

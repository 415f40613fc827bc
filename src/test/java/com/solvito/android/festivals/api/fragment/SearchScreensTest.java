/*
 * Checks the search screens, whose rows come from the sample data loaded in setUp. Each screen
 * starts from a SearchConfig extra and, for performances, a start date. The test then reads the
 * SearchFragment's adapter rows after each change and idles the main looper so queued work
 * finishes first. The tests cover text, category and date search, paging, sort options and a
 * rotation. The last test drives the fragment's searchController directly and checks the SQL
 * filter, its arguments and the sort clause that the adapter receives. AsyncTask work runs inline
 * through the executor override, which tearDown resets.
 */
package com.solvito.android.festivals.api.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.SampleData;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.ScreenClassLocator;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.activity.SearchActivity;
import com.solvito.android.festivals.api.activity.SearchPerformanceActivity;
import com.solvito.android.festivals.api.configurator.SearchConfig;
import com.solvito.android.festivals.api.model.Category;
import com.solvito.android.festivals.api.model.Listing;
import com.solvito.android.festivals.api.model.Place;
import com.solvito.android.festivals.api.view.NoResultsCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.HeaderEntity;

@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    /**
     * The application is fetched in setUp, after Robolectric has set up the test environment.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SampleData.load();
        // Queries run inline so results exist once queued callbacks have run. Without this, rows
        // could be read before any query finished.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        StandIns.connectServices();
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void showsAreListedAtoZAndFoundByTextCreditsAndCategoryAndATapOpensTheShow() {
        SearchActivity screen = open(SearchActivity.class, SearchConfig.shows(), null);
        SearchFragment fragment = fragment(screen);
        assertEquals("Shows", screen.getSupportActionBar().getTitle());
        assertTrue(fragment instanceof FestivalSearchFragment);
        // A–Z lists put a single-letter header row before each group. Headers are read through
        // HeaderEntity in rows.
        assertEquals(Arrays.asList("B", "Brass at Dawn", "C", "Café Songs", "H", "Hamlet in Half an Hour", "M",
                "Moving Parts", "O", "One Man Two Pianos", "T", "The Late Night Laugh", "The Puppet Picnic"),
                rows(fragment));

        type(screen, "laugh");
        assertEquals(Arrays.asList("T", "The Late Night Laugh"), rows(fragment));
        // "tom gray" is not part of the show's name yet still finds it, so text search reaches
        // fields beyond the name.
        type(screen, "tom gray");
        assertEquals(Arrays.asList("H", "Hamlet in Half an Hour"), rows(fragment));

        type(screen, "");
        // "All categories" comes first. The rest are in alphabetical order.
        assertEquals(Arrays.asList("All categories", "Children's Shows", "Comedy", "Dance", "Music", "Stand-up",
                "Theatre"), categoryNames(fragment));
        // Index 4 in the list checked above is "Music", so only the three music shows remain.
        fragment.categorySelector.select((Category) fragment.categories.get(4));
        idle();
        assertEquals(Arrays.asList("B", "Brass at Dawn", "C", "Café Songs", "O", "One Man Two Pianos"),
                rows(fragment));

        // In the Music list, rows are B, Brass at Dawn, C, Café Songs, so adapter position 3 is
        // "Café Songs".
        fragment.getList().performItemClick(fragment.adapter.getView(3, null, fragment.getList()), 3, 0);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        // The viewer class comes from ScreenClassLocator for "Event", and the show itself is
        // passed as a Listing extra.
        assertEquals(ScreenClassLocator.getViewerClass("Event").getName(), viewer.getComponent().getClassName());
        assertEquals("Café Songs", ((Listing) viewer.getSerializableExtra("VIEW_ENTITY_EXTRA")).name);
    }

    @Test
    public void performancesByDateLoadMoreInDaySectionsFollowThePickedDateAndShowNoResults() throws Exception {
        // Results start from the date passed in SEARCH_FROM_DATE_EXTRA. festivalTime parses it in
        // the app's own date format.
        SearchPerformanceActivity screen = open(SearchPerformanceActivity.class, SearchConfig.performancesByDate(),
                festivalTime("2030-08-02 00:00"));
        SearchFragment fragment = fragment(screen);
        assertEquals("Performances by date", screen.getSupportActionBar().getTitle());
        List<String> firstPage = rows(fragment);
        // Performances are grouped under a header row per day and shown by oid, since they are
        // neither listings nor headers.
        assertEquals(Arrays.asList("Saturday 3 August", "411", "404", "401", "Sunday 4 August", "412", "402",
                "Monday 5 August", "405", "Tuesday 6 August", "407", "Wednesday 7 August", "408", "Thursday 8 August",
                "409", "Friday 9 August", "410"), firstPage);

        // binding the last row loads the next page, which ends the results
        fragment.adapter.getView(fragment.adapter.getCount() - 1, null, fragment.getList());
        idle();
        List<String> all = rows(fragment);
        // The second page is appended after the first, leaving the first page's rows unchanged,
        // and it continues with new day headers.
        assertEquals(firstPage, all.subList(0, firstPage.size()));
        assertEquals(Arrays.asList("Saturday 10 August", "403", "413", "Monday 12 August", "406", "Wednesday 14 August",
                "414"), all.subList(firstPage.size(), all.size()));
        // After the second page, canLoadMore is false, so binding the last row again would not
        // request more.
        assertTrue(!fragment.canLoadMore);

        // A new date replaces the list rather than filtering it, and only days from that date on
        // remain.
        fragment.onDateChanged(festivalTime("2030-08-12 00:00"));
        idle();
        assertEquals(Arrays.asList("Monday 12 August", "406", "Wednesday 14 August", "414"), rows(fragment));

        // A text with an apostrophe that matches nothing leaves a single NoResultsCell instead of
        // an empty list.
        type(screen, "Hamlet's");
        assertEquals(1, fragment.adapter.getCount());
        assertTrue(fragment.adapter.getView(0, null, fragment.getList()) instanceof NoResultsCell);
        // Text search keeps the date bound, so of the matching performances only 406, on or after
        // the picked day, is listed.
        type(screen, "hamlet");
        assertEquals(Arrays.asList("Monday 12 August", "406"), rows(fragment));
    }

    @Test
    public void venuesSortByNameOrNearestAndNearbyNowNeedsALocation() throws Exception {
        // Venues are listed A–Z by default with letter headers.
        SearchActivity venues = open(SearchActivity.class, SearchConfig.venues(), null);
        SearchFragment fragment = fragment(venues);
        assertEquals(Arrays.asList("C", "Castle Rock Hall", "H", "Half Price Hut", "M", "Meadows Dome", "O",
                "Old Courtyard", "R", "Riverside Studio"), rows(fragment));

        // Meadows Dome (55.9421, -3.1906) is the nearest venue, Riverside Studio the farthest
        locate(55.9430, -3.1900);
        ((android.view.ViewGroup) venues.findViewById(FestivalViewIds.search_refine_sort_order_selector)).getChildAt(1)
                .performClick();
        idle();
        // Sorted by distance, the rows have no letter headers.
        assertEquals(Arrays.asList("Meadows Dome", "Old Courtyard", "Castle Rock Hall", "Half Price Hut",
                "Riverside Studio"), rows(fragment));
        assertEquals("Nearest first", ((android.widget.TextView) venues
                .findViewById(FestivalViewIds.search_status_sort_by_text)).getText().toString());
        // An item of another fragment or of the screen is left to them.
        assertFalse(fragment.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));

        // A recreated screen, as after a rotation, keeps one list.
        ActivityController<SearchActivity> rotated = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("SEARCH_CONFIG_EXTRA", SearchConfig.venues())).setup();
        rotated.recreate();
        idle();
        int lists = 0;
        // The list of fragments may hold null entries, so they are skipped before the id check.
        for (Fragment list : rotated.get().getSupportFragmentManager().getFragments()) {
            lists += list != null && list.getId() == 5647328 ? 1 : 0;
        }
        assertEquals(1, lists);

        // within three hours from 10 Aug 22:30, nearest first: 413 at Castle Rock Hall comes before 403
        locate(55.9496, -3.1953);
        // nearbyNow keeps performances inside a time window from the given start and orders them
        // by distance from the last known location.
        SearchPerformanceActivity nearby = open(SearchPerformanceActivity.class, SearchConfig.nearbyNow(),
                festivalTime("2030-08-10 22:30"));
        assertEquals(Arrays.asList("413", "403"), rows(fragment(nearby)));
    }

    @Test
    public void presenterBuildsTheConditionAndTheOrderFromTheSearch() throws Exception {
        // Each SortOption is given a sort kind, a direction, a column, a flag, a label and two
        // numbers. Option 0 sorts by oid in descending order, 1 by date, and 2 is nearby.
        SearchConfig places = new SearchConfig(Place.class, StringIds.search_title_places, new SearchConfig.SortOption(
                SearchConfig.SortBy.Oid, SearchConfig.SortOrder.Descending, "title", true, StringIds.search_refine_sortby_name, 0, 0),
                new SearchConfig.SortOption(SearchConfig.SortBy.Date, SearchConfig.SortOrder.Descending,
                        "Performance.startTime", false, StringIds.search_refine_sortby_time, 0, 0),
                SearchConfig.nearby());
        SearchFragment fragment = fragment(open(SearchActivity.class, places, null));
        // Before any search there is no filter, and the first option gives the order. Descending
        // oid sorts the five venues in the order checked below.
        assertEquals(null, fragment.adapter.getFilter());
        assertEquals("oid COLLATE NOCASE DESC", fragment.adapter.getSortOrder().getClause());
        assertEquals(Arrays.asList("Half Price Hut", "Riverside Studio", "Meadows Dome", "Old Courtyard",
                "Castle Rock Hall"), rows(fragment));

        // quotes are doubled and semicolons dropped inside the LIKE text; the -1 category adds nothing
        fragment.searchController.setSearchText("O'Neil;");
        Category all = new Category();
        all.oid = -1L;
        fragment.searchController.setCategory(all);
        // The text is matched against both name and nameShadow and the two are ORed. In the LIKE
        // text the quote becomes '' and a space stands where the ';' was.
        assertEquals("(Listing.name LIKE '%O''Neil %') OR (Listing.nameShadow LIKE '%O''Neil %')",
                fragment.adapter.getFilter().getSql());
        fragment.searchController.clearSearch();
        // Clearing the search returns to the show-all state.
        assertTrue(fragment.searchController.isShowAll());

        // a date is a lower bound, and the Date sort keeps its direction
        Date from = festivalTime("2030-08-10 00:00");
        // Switching the sort option only changes the config. setDate then rebuilds the query with
        // the Date option in force.
        fragment.getSearchConfig().setSortOption(fragment.getSearchConfig().getSortOptions().get(1));
        fragment.searchController.setDate(from, true);
        // The date gives a single ">=" bound. Its value is passed as an argument, not built into
        // the SQL.
        assertEquals("Performance.startTime >= ?", fragment.adapter.getFilter().getSql());
        assertEquals("Performance.startTime DESC", fragment.adapter.getSortOrder().getClause());

        // a nearby sort adds the time window; without a location it sorts by its column and says so
        fragment.getSearchConfig().setSortOption(fragment.getSearchConfig().getSortOptions().get(2));
        // A refresh is needed for the config change to reach the adapter.
        fragment.searchController.refreshResults();
        assertEquals("(Performance.startTime >= ?) AND (Performance.startTime <= ?)",
                fragment.adapter.getFilter().getSql());
        // Both bounds are bound as the from time in milliseconds, as stored in the two filter
        // arguments.
        assertEquals(Arrays.asList((Object) from.getTime(), from.getTime()),
                Arrays.asList(fragment.adapter.getFilter().getArgs()));
        // Without a known location the nearby option sorts by listing name and shows the
        // location-unknown toast.
        assertEquals("Listing.name COLLATE NOCASE", fragment.adapter.getSortOrder().getClause());
        assertEquals(app.getString(StringIds.error_location_unknown),
                ShadowToast.getTextOfLatestToast());
        locate(55.95, -3.19);
        fragment.searchController.refreshResults();
        // Once a location is set, ordering uses a distance expression whose latitude is bound as
        // an argument.
        assertTrue(fragment.adapter.getSortOrder().getClause().startsWith("(l.latitude - ?)"));
    }

    /**
     * The date extra is added only when it is given. visible() attaches the views, and the idle
     * runs the first load.
     */
    private <T extends Activity> T open(Class<T> type, SearchConfig config, Date from) {
        Intent intent = new Intent(app, type).putExtra("SEARCH_CONFIG_EXTRA", config);
        if (from != null) {
            intent.putExtra("SEARCH_FROM_DATE_EXTRA", from);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    private static SearchFragment fragment(Activity activity) {
        // 5647328 is the container id the search fragment is added under on every screen checked
        // here.
        return (SearchFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(5647328);
    }

    /**
     * Runs everything posted to the main looper, such as results delivered after a query or a text
     * change.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Setting the text starts a new search, and the idle lets it finish before rows are read.
     */
    private static void type(Activity screen, String text) {
        EditText box = (EditText) screen.findViewById(FestivalViewIds.search_cell_text);
        box.setText(text);
        idle();
    }

    /**
     * Grants fine location, enables the GPS provider and gives it a last known location stamped
     * with the current time, which the shadow LocationManager then returns.
     */
    private void locate(double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * The date is parsed with the app's Configuration format, so it follows the same zone setup
     * the app uses.
     */
    private static Date festivalTime(String text) throws Exception {
        return Configuration.createDateFormat("yyyy-MM-dd HH:mm").parse(text);
    }

    /** The rows as shown: section titles, names, performance oids. */
    private static List<String> rows(SearchFragment fragment) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            Object item = fragment.adapter.getItem(i);
            if (item instanceof HeaderEntity) {
                rows.add(((HeaderEntity) item).getHeaderName());
            } else if (item instanceof Listing) {
                rows.add(((Listing) item).name);
            } else {
                rows.add(String.valueOf(((Entity) item).oid));
            }
        }
        return rows;
    }

    /**
     * The cast is unchecked, so any element that is not a Category fails only when the loop reads
     * it.
     */
    private static List<String> categoryNames(SearchFragment fragment) {
        List<String> names = new ArrayList<String>();
        for (Category category : (List<Category>) fragment.categories) {
            names.add(category.name);
        }
        return names;
    }
}

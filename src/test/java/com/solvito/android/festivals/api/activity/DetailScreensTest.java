/*
 * Opens the detail screens for events, performances, venues and articles over the loaded sample
 * data and checks their fields, menus and buttons. Most screens are reached as a user would:
 * openFromSearch clicks a search row and launches the intent it started. Others are opened
 * directly with an entity in VIEW_ENTITY_EXTRA. Menus are built fresh with RoboMenu each time, so
 * the favourite and planner state they show is read back from storage. setUp runs AsyncTask work
 * inline, and idle then lets posted results land before fields are read.
 */
package com.solvito.android.festivals.api.activity;

import static com.solvito.android.festivals.api.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.SampleData;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.configurator.SearchConfig;
import com.solvito.android.festivals.api.fragment.SearchFragment;
import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.model.Listing;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.util.MyFestivalStore;
import com.solvito.standin.BoxOfficeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;
import java.util.Date;

import unnamed.Article;
import unnamed.SyncHelper;
import unnamed.VideoItem;

/** The detail screens, opened from search results on the synced sample data. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Before
    public void setUp() throws Exception {
        SampleData.load();
        // Makes AsyncTask work run inline on the calling thread, so idling the main looper is
        // enough for its results to appear.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        StandIns.connectServices();
        BoxOfficeServer.reset();
    }

    @After
    public void tearDown() {
        // Restores the default AsyncTask executor so the inline one does not carry over into other
        // test classes.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void eventShowsItsFieldsSharesMailsCallsAndKeepsTheFavourite() {
        // The row is picked by its listing name in the shows search, and the screen it starts is
        // launched in its place.
        Activity show = openFromSearch(SearchActivity.class, SearchConfig.shows(), null, "The Late Night Laugh");
        assertEquals("The Late Night Laugh", text(show, FestivalViewIds.listing_detail_title));
        assertEquals("COMEDY", text(show, FestivalViewIds.listing_detail_category));
        assertEquals("Aug 3-4, 10 2030", text(show, FestivalViewIds.listing_detail_dates));
        assertEquals("Friends of the festival offer available", text(show, FestivalViewIds.listing_detail_deal));
        // The second id is looked up inside the call button, reaching the subtext that shows the
        // number.
        assertEquals("0131 000 0101", text(show, FestivalViewIds.listing_detail_call_button,
                FestivalViewIds.listing_detail_button_subtext));

        // StandIns.handle is given a plain-text and a mail send intent before the share and mail
        // items are chosen.
        StandIns.handle(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        StandIns.handle(new Intent(Intent.ACTION_SEND).setType("message/rfc822"));
        Menu menu = menu(show);
        show.onOptionsItemSelected(menu.findItem(FestivalViewIds.menu_share));
        // Share starts a chooser, so the send intent is the one wrapped in its EXTRA_INTENT.
        Intent share = shadowOf(show).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("The Late Night Laugh at the festival: http://127.0.0.1:8081/events/101",
                share.getStringExtra(Intent.EXTRA_TEXT));
        show.onOptionsItemSelected(menu.findItem(FestivalViewIds.menu_mail));
        // Mail starts its intent directly, with no chooser to unwrap.
        Intent mail = shadowOf(show).getNextStartedActivity();
        assertEquals("Have a look at The Late Night Laugh", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with the title, holds the description on a line of its own and ends with
        // the event link.
        assertTrue(body, body.startsWith("The Late Night Laugh\n") && body.endsWith("\nhttp://127.0.0.1:8081/events/101")
                && body.contains("\nThe Late Night Laugh: an hour of comedy at the festival.\n"));

        MenuItem favourite = menu.findItem(FestivalViewIds.add_to_favs);
        // icon reads the drawable resource each state was built from, so a change of icon is
        // checked by resource id.
        assertEquals(R.drawable.actionbar_add_to_faves, icon(favourite));
        show.onOptionsItemSelected(favourite);
        assertEquals(R.drawable.actionbar_added_to_faves, icon(favourite));
        assertEquals(101L, (long) MyFestivalStore.getSavedIds(Event.class, show).get(0));
        // A new activity for the same event shows the added icon too, so the favourite comes from
        // MyFestivalStore rather than from the first screen.
        Activity again = open(EventDetailActivity.class, SyncHelper.getInstance().getEvent(101));
        assertEquals(R.drawable.actionbar_added_to_faves, icon(menu(again).findItem(FestivalViewIds.add_to_favs)));

        // With no telephony feature, the call button shows the number in a dialog instead of
        // starting a call.
        shadowOf(show.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
        show.findViewById(FestivalViewIds.listing_detail_call_button).performClick();
        assertEquals("0131 000 0101", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        show.findViewById(FestivalViewIds.video_cell_play_button).performClick();
        Intent video = shadowOf(show).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8081/media/trailer-101.mp4",
                ((VideoItem) video.getSerializableExtra("VIEW_ENTITY_EXTRA")).getUrl());
        // Built only to show that the video screen sets up from this intent without throwing.
        Robolectric.buildActivity(VideoDetailActivity.class, video).setup();
    }

    @Test
    public void eventDatesJoinDaysIntoRangesPerMonthAndNameAnotherYear() throws Exception {
        // The year comes from the festival's time zone, the zone Configuration's date formats use,
        // so start times in the current year are shown without a year.
        int year = Calendar.getInstance(Configuration.getTimeZone()).get(Calendar.YEAR);
        // One performance gives a single day; days in a row join with a dash, and a new month
        // follows after a comma.
        assertEquals("Aug 30", dates(151, year + "-08-30 12:00", year + "-08-30 20:00"));
        assertEquals("Aug 30-31, Sep 2", dates(152, year + "-08-30 12:00", year + "-08-31 12:00", year + "-09-02 12:00"));
        // Starts are sorted first: 1, 3, 5, 4 gives 1 alone and 3 to 5 as one range.
        assertEquals("Aug 1, 3-5", dates(153, year + "-08-01 12:00", year + "-08-03 12:00", year + "-08-05 12:00",
                year + "-08-04 12:00"));
        // Only the part that falls in the following year names its year.
        assertEquals("Dec 31, Jan 1 " + (year + 1), dates(154, year + "-12-31 12:00", (year + 1) + "-01-01 12:00"));
    }

    @Test
    public void performanceShowsTimeDurationPriceDealVenueAndKeepsThePlannerEntry() throws Exception {
        // This search lists performances from the given date, and its row is matched by
        // performance oid 401.
        Activity screen = openFromSearch(SearchPerformanceActivity.class, SearchConfig.performancesByDate(),
                Configuration.createDateFormat("yyyy-MM-dd").parse("2030-08-02"), "401");
        assertEquals("The Late Night Laugh", text(screen, FestivalViewIds.listing_detail_title));
        assertEquals("Sat 3 Aug, 21:00", text(screen, FestivalViewIds.listing_detail_dates));
        assertEquals(" (1h)", text(screen, FestivalViewIds.listing_detail_duration));
        assertEquals("£12.50", text(screen, FestivalViewIds.listing_detail_price));
        assertEquals("Friends of the festival offer available", text(screen, FestivalViewIds.listing_detail_deal));
        assertEquals("Castle Rock Hall", text(screen, FestivalViewIds.listing_detail_location_button,
                FestivalViewIds.listing_detail_button_text));

        // Selecting the item adds the performance to the planner, and the same item object then
        // shows the added icon and a remove title.
        MenuItem planner = menu(screen).findItem(FestivalViewIds.add_to_planner);
        screen.onOptionsItemSelected(planner);
        assertEquals(R.drawable.actionbar_added_to_planner, icon(planner));
        assertEquals("Remove from planner", planner.getTitle().toString());
        // A fresh activity reads the planner entry back, and MyFestivalStore holds 401.
        Activity again = open(PerformanceDetailActivity.class, SyncHelper.getInstance().getPerformance(401));
        assertEquals(R.drawable.actionbar_added_to_planner, icon(menu(again).findItem(FestivalViewIds.add_to_planner)));
        assertEquals(401L, (long) MyFestivalStore.getSavedIds(Performance.class, again).get(0));

        // Durations are shown in hours and minutes: 45 gives (45m), 150 gives (2h30m) and 120
        // gives (2h), with zero minutes dropped; a cancelled performance shows CANCELLED where the
        // price goes.
        assertEquals(" (45m)", text(open(PerformanceDetailActivity.class, performance(45, false)),
                FestivalViewIds.listing_detail_duration));
        Activity cancelled = open(PerformanceDetailActivity.class, performance(150, true));
        assertEquals(" (2h30m)", text(cancelled, FestivalViewIds.listing_detail_duration));
        assertEquals("CANCELLED", text(cancelled, FestivalViewIds.listing_detail_price));
        assertEquals(" (2h)", text(open(PerformanceDetailActivity.class, performance(120, false)),
                FestivalViewIds.listing_detail_duration));
    }

    @Test
    public void ticketCheckShowsTheBoxOfficeAnswerAndBuyingWithoutALoginOpensTheLoginScreen() throws Exception {
        // Opened directly with no login, so buying has to lead to the login screen.
        PerformanceDetailActivity screen = (PerformanceDetailActivity) open(PerformanceDetailActivity.class,
                SyncHelper.getInstance().getPerformance(401));
        BoxOfficeServer.addTicketType("BO-401", 3, 0, "FULL PRICE", "Stalls", "12.50", 0);
        screen.onOptionsItemSelected(menu(screen).findItem(FestivalViewIds.ticket_check));
        // The waiting text is set at once, before the box office answers.
        assertEquals("Checking ticket availability…", text(screen, FestivalViewIds.ticket_availability_text));
        await(() -> "No tickets are left for this performance.".equals(text(screen, FestivalViewIds.ticket_availability_text)));

        // A buy tap that finds no tickets is dropped: a later check that finds some opens nothing.
        screen.findViewById(FestivalViewIds.listing_detail_buy_tickets_now).performClick();
        await(() -> "No tickets are left for this performance.".equals(text(screen, FestivalViewIds.ticket_availability_text)));
        // Once this second ticket type is added, the next check reports tickets available.
        BoxOfficeServer.addTicketType("BO-401", 3, 5, "CONC", "Stalls", "9.00", 4);
        screen.onOptionsItemSelected(menu(screen).findItem(FestivalViewIds.ticket_check));
        await(() -> "Tickets are available for this performance.".equals(text(screen, FestivalViewIds.ticket_availability_text)));
        // The earlier buy tap was dropped when no tickets were found, so the successful check
        // starts nothing.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        screen.findViewById(FestivalViewIds.listing_detail_buy_tickets_now).performClick();
        // A one-element array holds the intent because the lambda can only capture effectively
        // final variables.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(LoginScreenActivity.class.getName(), next[0].getComponent().getClassName());
        // The performance reaches the login screen as PERFORMANCE_EXTRA.
        assertEquals(401L, ((Performance) next[0].getSerializableExtra("PERFORMANCE_EXTRA")).oid);
    }

    @Test
    public void venueAndArticleShowTheirFields() {
        Activity venue = openFromSearch(SearchActivity.class, SearchConfig.venues(), null, "Castle Rock Hall");
        assertEquals("Castle Rock Hall", text(venue, FestivalViewIds.listing_detail_title));
        assertEquals("12 Mound Place", text(venue, FestivalViewIds.place_detail_address_line1));
        assertEquals("Edinburgh EH1 2LU", text(venue, FestivalViewIds.place_detail_address_line2));
        assertEquals("0131 000 0201", text(venue, FestivalViewIds.place_detail_call_button,
                FestivalViewIds.listing_detail_button_subtext));
        // View on map starts MapViewActivity.
        venue.findViewById(FestivalViewIds.place_detail_view_on_map).performClick();
        assertEquals(MapViewActivity.class.getName(), shadowOf(venue).getNextStartedActivity().getComponent().getClassName());

        Activity article = openFromSearch(SearchActivity.class, SearchConfig.news(), null, "Welcome to the festival");
        assertEquals("Welcome to the festival", text(article, FestivalViewIds.listing_detail_title));

        // A description with a percent sign and a hash is shown whole.
        Event event = new Event();
        event.oid = 150;
        event.name = "Show 150";
        event.description = "<p>100% fun, the #1 show</p>";
        SyncHelper.getInstance().save(event);
        WebView page = (WebView) open(EventDetailActivity.class, event).findViewById(FestivalViewIds.listing_detail_description_text);
        // The shadow records the last loadDataWithBaseURL call, so this also shows the description
        // goes through that call with its markup unchanged.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>100% fun, the #1 show</p>"));
    }

    /**
     * Opens a search screen with the config and an optional from date, clicks the first row whose
     * label equals row, and launches the screen that click started. Listings match on name,
     * articles on title and other entities on their oid as text. The loop runs until it finds a
     * match, so it relies on the row being in the list.
     */
    private static Activity openFromSearch(Class<? extends Activity> type, SearchConfig config, Date from, String row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("SEARCH_CONFIG_EXTRA", config);
        if (from != null) {
            intent.putExtra("SEARCH_FROM_DATE_EXTRA", from);
        }
        Activity search = Robolectric.buildActivity(type, intent).setup().visible().get();
        // Lets the list fill before its adapter is read.
        idle();
        // The search fragment is looked up by its fixed id.
        ListView list = ((SearchFragment) ((FragmentActivity) search).getSupportFragmentManager()
                .findFragmentById(5647328)).getList();
        for (int i = 0; ; i++) {
            Object item = list.getAdapter().getItem(i);
            if (row.equals(item instanceof Listing ? ((Listing) item).name : item instanceof Article
                    ? ((Article) item).getTitle() : item instanceof Entity ? String.valueOf(((Entity) item).oid) : "")) {
                // A row view is made from the adapter so the click carries a real view, with 0 as
                // the item id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
                break;
            }
        }
        Intent viewer = shadowOf(search).getNextStartedActivity();
        try {
            return open(Class.forName(viewer.getComponent().getClassName()).asSubclass(Activity.class), viewer);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Passes the entity as VIEW_ENTITY_EXTRA, the extra the detail screens read.
     */
    private static Activity open(Class<? extends Activity> type, Entity entity) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("VIEW_ENTITY_EXTRA", entity));
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        // Made visible and idled so loads posted to the main looper have run before any field is
        // read.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    /**
     * Creating and preparing a new menu on each call makes icons and titles reflect the saved
     * state at that moment.
     */
    private static Menu menu(Activity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    private static int icon(MenuItem item) {
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    /**
     * Saves an event with one hour-long performance per start and returns the dates line of its
     * detail screen. Performance oids are the event oid times ten plus a count kept across calls.
     * For example, 151 gets 1510 and 152 gets 1521 to 1523, so no two calls share an oid.
     */
    private static String dates(long oid, String... starts) throws Exception {
        Event event = new Event();
        event.oid = oid;
        event.name = "Show " + oid;
        SyncHelper.getInstance().save(event);
        for (String start : starts) {
            Performance performance = new Performance();
            performance.oid = oid * 10 + performanceCount++;
            performance.event = oid;
            performance.startTime = Configuration.createDateFormat("yyyy-MM-dd HH:mm").parse(start);
            performance.endTime = new Date(performance.startTime.getTime() + 3600000L);
            SyncHelper.getInstance().save(performance);
        }
        return text(open(EventDetailActivity.class, event), FestivalViewIds.listing_detail_dates);
    }

    private static int performanceCount;

    /**
     * Built but not saved, and passed straight to the screen. Its oid is 900 plus the minutes, so
     * each duration case gets its own oid. It starts a day from now under event 101 at place 201.
     */
    private static Performance performance(int minutes, boolean cancelled) {
        Performance performance = new Performance();
        performance.oid = 900 + minutes;
        performance.event = 101;
        performance.place = 201;
        performance.startTime = new Date(System.currentTimeMillis() + 86400000L);
        performance.endTime = new Date(performance.startTime.getTime() + minutes * 60000L);
        performance.cancelled = cancelled;
        return performance;
    }

    /**
     * Each id after the first is looked up inside the view found so far, reaching a text nested in
     * a button.
     */
    private static String text(Activity activity, int... ids) {
        View view = activity.findViewById(ids[0]);
        for (int i = 1; i < ids.length; i++) {
            view = view.findViewById(ids[i]);
        }
        return ((TextView) view).getText().toString();
    }

    /**
     * Runs every task queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}

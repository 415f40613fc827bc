/*
 * Tests of MyFestivalActivity and its neighbours: favourites toggled from the event detail menu,
 * the planner's calendar and list by festival day along with the tab fragment swaps, and the
 * tickets tab moving from the login form to the bought tickets. setUp sets the default time zone
 * to Europe/London so that parsed dates and day grouping do not depend on the host, starts
 * StandIns and keeps the FringeService it connects. Tests that read sample data call
 * loadSampleData, which also makes AsyncTasks run inline. The tickets test skips that call and
 * uses await instead of idle.
 */
package com.solvito.android.festivals.api.activity;

import static com.solvito.android.festivals.api.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.SampleData;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.fragment.BaseSearchAdapter;
import com.solvito.android.festivals.api.fragment.EventListFragment;
import com.solvito.android.festivals.api.fragment.LoginFragment;
import com.solvito.android.festivals.api.fragment.MyFestivalTicketsFragment;
import com.solvito.android.festivals.api.fragment.PerformanceListFragment;
import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.ticketpurchase.AccountManager;
import com.solvito.android.festivals.api.ticketpurchase.FringeService;
import com.solvito.android.festivals.api.util.PlannerUtils;
import com.solvito.android.ui.calendar.CalendarView;
import com.solvito.standin.BoxOfficeServer;
import com.solvito.standin.LoginServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import unnamed.SyncHelper;

/**
 * My Festival from the home screen: favourites set on the event detail, the planner's festival
 * days, and the tickets tab against the sign-in and box office stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFestivalActivityTest {

    /**
     * Read when the test instance is created, before setUp changes the default, so tearDown can
     * restore the host zone.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private FringeService service;

    @Before
    public void setUp() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        StandIns.start();
        service = StandIns.connectServices();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void favouritesSetOnTheEventDetailAreListedUntilRemoved() throws Exception {
        loadSampleData();
        // Event 101 is read from the SyncHelper singleton and passed whole as a serializable
        // extra.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra("VIEW_ENTITY_EXTRA", SyncHelper.getInstance().getEvent(101));
        // The same menu item is clicked again further down; the test expects the first click to
        // add the favourite and the second to remove it.
        shadowOf(Robolectric.buildActivity(EventDetailActivity.class, detail).setup().get()).clickMenuItem(FestivalViewIds.add_to_favs);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both screens are opened from the intents the home list starts, so they get the same
        // extras the app would send.
        ActivityController<MyFestivalActivity> tabs = Robolectric.buildActivity(MyFestivalActivity.class, open(home, "My Festival")).setup();
        ActivityController<MyFestivalFavouritesActivity> screen =
                Robolectric.buildActivity(MyFestivalFavouritesActivity.class, open(home, "Favourites")).setup();
        // Drains the main looper so both favourites lists have loaded before they are read.
        idle();
        // The tab's list is read through the fragment tagged "Favourites", and the separate
        // screen's list through its contentFragment.
        assertEquals(Arrays.asList("The Late Night Laugh"), favourites(fragment(tabs.get(), "Favourites")));
        assertEquals(Arrays.asList("The Late Night Laugh"), favourites(screen.get().contentFragment));

        shadowOf(Robolectric.buildActivity(EventDetailActivity.class, detail).setup().get()).clickMenuItem(FestivalViewIds.add_to_favs);
        // The tabbed screen goes through a full stop and restart, while the separate screen is
        // only paused and resumed, before both lists are expected to be empty.
        tabs.pause().stop().restart().start().resume();
        screen.pause().resume();
        idle();
        assertEquals(new ArrayList<String>(), favourites(fragment(tabs.get(), "Favourites")));
        assertEquals(new ArrayList<String>(), favourites(screen.get().contentFragment));
    }

    @Test
    public void plannerShowsPlannedShowsUnderTheirFestivalDayAndTabsSwapFragments() throws Exception {
        loadSampleData();
        // 3 Aug 14:00, 10 Aug 22:30, and 11 Aug 01:30, which the 05:00 rule puts under 10 Aug.
        Performance october = new Performance();
        october.oid = 499;
        october.event = 101;
        october.startTime = date("2030-10-05 14:00");
        october.endTime = date("2030-10-05 15:00");
        SyncHelper.getInstance().save(october);
        // Performances 404, 403 and 413 come from the sample data; 499 is the one saved above.
        for (long oid : new long[] {404, 403, 413, 499}) {
            PlannerUtils.addToPlanner(SyncHelper.getInstance().getPerformance(oid), RuntimeEnvironment.getApplication());
        }
        MyFestivalActivity screen = Robolectric.buildActivity(MyFestivalActivity.class).setup().get();
        Fragment favourites = fragment(screen, "Favourites");
        // Tab 1 detaches the favourites fragment and attaches the planner; idle runs that fragment
        // transaction.
        screen.setCurrentTab(1);
        idle();
        // The planner is looked up after idle so that the committed transaction has already added
        // it.
        PerformanceListFragment planner = (PerformanceListFragment) fragment(screen, "Planner");
        assertTrue(favourites.isDetached());
        assertEquals(screen.findViewById(FestivalViewIds.realtabcontent), planner.getView().getParent());

        CalendarView calendar = (CalendarView) planner.getView().findViewById(FestivalViewIds.calendar);
        // No planned show is expected on 11 Aug, because its early-morning show counts toward 10
        // Aug.
        calendar.setSelectedDate(date("2030-08-11 12:00"));
        assertEquals(new ArrayList<Long>(), oids(planner.getList()));
        calendar.setSelectedDate(date("2030-08-10 12:00"));
        // Both 10 Aug shows are expected, in the order 403 then 413.
        assertEquals(Arrays.asList(403L, 413L), oids(planner.getList()));
        // The days computeOffsets finds for the month are shown in bold.
        assertEquals(Arrays.asList("3", "10"), boldDays(calendar, new ArrayList<String>()));

        // Position 1 is the second row, so performance 413 should open.
        planner.getList().performItemClick(null, 1, 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PerformanceDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(413, ((Performance) opened.getSerializableExtra("VIEW_ENTITY_EXTRA")).oid);
        // A month with planned shows only before and after it has no day in bold.
        calendar.setSelectedDate(date("2030-09-15 12:00"));
        assertEquals(new ArrayList<String>(), boldDays(calendar, new ArrayList<String>()));

        // Going back to tab 0 reverses the swap: the planner is detached and favourites are
        // attached again.
        screen.setCurrentTab(0);
        assertTrue(planner.isDetached());
        assertFalse(favourites.isDetached());
    }

    @Test
    public void ticketsTabAsksForTheLoginThenListsTheBoughtTicketsWhichJoinThePlanner() throws Exception {
        // Both servers are reset, then one account is linked to a new customer, and performance P7
        // gets one ticket type, so the ticket list has exactly one source.
        BoxOfficeServer.reset();
        LoginServer.reset();
        LoginServer.addAccount("ann@example.com", "secret1", BoxOfficeServer.addCustomer(new LinkedHashMap<String, Object>()));
        BoxOfficeServer.addPerformance("P7", "Hamlet", "2030-08-10T19:30:00");
        BoxOfficeServer.addTicketType("P7", 3, 0, "FULL PRICE", "Stalls", "12.50", 10);
        final Performance performance = new Performance();
        performance.oid = 43;
        // The start time is a fixed epoch-millisecond value, so the test does not depend on the
        // clock.
        performance.startTime = new Date(1912620600000L);
        SyncHelper.getInstance().save(performance);
        // Links local performance 43 to box office id P7, so the bought tickets can be matched to
        // the saved performance.
        StandIns.mapPerformance(43, "P7");
        AccountManager account = service.getAccountManager();
        account.login("ann@example.com", "secret1");
        await(account::isLoggedIn);
        // Two tickets are bought while logged in; account.reset() then logs out, so the tickets
        // tab has to show the login form first.
        StandIns.buy(service.getPurchaseManager(), performance, 2);
        account.reset();

        // EXTRA_CURRENT_TAB_INDEX 2 opens the tickets tab directly.
        final MyFestivalActivity screen = Robolectric.buildActivity(MyFestivalActivity.class,
                new Intent().putExtra("EXTRA_CURRENT_TAB_INDEX", 2)).setup().get();
        // The sign-in state is found without the inline executor, so await from StandIns is used
        // until the tab's fragment turns into a LoginFragment.
        await(() -> fragment(screen, "tickets") instanceof LoginFragment);
        View login = fragment(screen, "tickets").getView();
        ((EditText) login.findViewById(FestivalViewIds.login_screen_email)).setText("ann@example.com");
        ((EditText) login.findViewById(FestivalViewIds.login_screen_password)).setText("secret1");
        login.findViewById(FestivalViewIds.login_screen_continue).performClick();
        await(() -> fragment(screen, "tickets") instanceof MyFestivalTicketsFragment);
        final ListView tickets = ((MyFestivalTicketsFragment) fragment(screen, "tickets")).getList();
        // getCount includes footer views, so these are subtracted to leave only ticket rows; one
        // order is expected.
        await(() -> tickets.getCount() - tickets.getFooterViewsCount() == 1);
        // The row is made straight from the adapter, so no layout pass is needed to read its
        // title.
        View row = tickets.getAdapter().getView(0, null, tickets);
        assertEquals("Hamlet", ((TextView) row.findViewById(FestivalViewIds.ticket_cell_title)).getText().toString());

        screen.setCurrentTab(1);
        // After switching to the planner tab, the bought performance is expected to show up in the
        // planner.
        await(() -> PlannerUtils.isInPlanner(performance, screen));
    }

    private static void loadSampleData() throws Exception {
        SampleData.load();
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    /**
     * Returns null when the activity holds no fragment with the tag.
     */
    private static Fragment fragment(MyFestivalActivity screen, String tag) {
        return screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Clicks every home entry whose text equals the title, then returns the intent that was
     * started; Robolectric returns null if no activity was started.
     */
    private static Intent open(HomeActivity home, String title) {
        ListView entries = (ListView) home.findViewById(android.R.id.list);
        for (int i = 0; i < entries.getCount(); i++) {
            if (title.equals(entries.getItemAtPosition(i))) {
                // The position is also passed as the row id.
                entries.performItemClick(null, i, i);
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter when it has headers or footers, so
     * this unwraps it before reading the entities from BaseSearchAdapter and mapping them to event
     * names.
     */
    private static List<String> favourites(Fragment fragment) {
        ListAdapter adapter = ((EventListFragment) fragment).getList().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<String> names = new ArrayList<String>();
        for (Entity entity : ((BaseSearchAdapter) adapter).getEntities()) {
            names.add(((Event) entity).name);
        }
        return names;
    }

    private static List<Long> oids(ListView list) {
        List<Long> oids = new ArrayList<Long>();
        for (int i = 0; i < list.getCount(); i++) {
            // Every item is cast to Performance, so this only works on lists that hold nothing
            // else.
            oids.add(((Performance) list.getItemAtPosition(i)).oid);
        }
        return oids;
    }

    /**
     * Walks the view tree depth-first and collects the text of each leaf whose typeface is bold,
     * in tree order, so "3" comes before "10"; leaves with a null typeface are skipped, and any
     * leaf that is not a TextView throws ClassCastException.
     */
    private static List<String> boldDays(View view, List<String> days) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                boldDays(((ViewGroup) view).getChildAt(i), days);
            }
        } else if (((TextView) view).getTypeface() != null && ((TextView) view).getTypeface().getStyle() == Typeface.BOLD) {
            days.add(((TextView) view).getText().toString());
        }
        return days;
    }

    private static Date date(String text) throws Exception {
        // SimpleDateFormat uses the default zone, which setUp has set to Europe/London.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text);
    }


    private static void idle() {
        // Runs every task queued on the paused main looper up to the current clock time.
        shadowOf(Looper.getMainLooper()).idle();
    }

}

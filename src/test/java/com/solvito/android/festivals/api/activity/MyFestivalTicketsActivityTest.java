/*
 * Tests of the purchased-tickets list and of the tickets tab's choice between login and list.
 * setUp starts StandIns and resets both servers. It then sets up one account and performance P7
 * with one ticket type, saves local performance 43 linked to P7, and connects services. Each test
 * either logs in and buys through the purchase manager or starts logged out. awaitLoaded waits for
 * the empty-view text as the sign that loading is over, then returns the list.
 */
package com.solvito.android.festivals.api.activity;

import static com.solvito.android.festivals.api.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.fragment.LoginFragment;
import com.solvito.android.festivals.api.fragment.MyFestivalTicketsFragment;
import com.solvito.android.festivals.api.model.CardSelectionStore;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.ticketpurchase.AccountManager;
import com.solvito.android.festivals.api.ticketpurchase.FringeService;
import com.solvito.standin.BoxOfficeServer;
import com.solvito.standin.LoginServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.LinkedHashMap;

import unnamed.SyncHelper;

/**
 * The purchased tickets list against the box office and sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFestivalTicketsActivityTest {

    private FringeService service;
    /**
     * Shared by setUp and the tests; saved with oid 43 before each test.
     */
    private Performance performance = new Performance();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        BoxOfficeServer.reset();
        LoginServer.reset();
        LoginServer.addAccount("ann@example.com", "secret1", BoxOfficeServer.addCustomer(new LinkedHashMap<String, Object>()));
        BoxOfficeServer.addPerformance("P7", "Hamlet", "2030-08-10T19:30:00");
        BoxOfficeServer.addTicketType("P7", 3, 0, "FULL PRICE", "Stalls", "12.50", 10);
        performance.oid = 43;
        // A fixed epoch-millisecond start time, matched to P7 through mapPerformance.
        performance.startTime = new Date(1912620600000L);
        SyncHelper.getInstance().save(performance);
        StandIns.mapPerformance(43, "P7");
        service = StandIns.connectServices();
    }

    @Test
    public void boughtTicketsAreListedAndOpenTheirPerformance() throws Exception {
        logIn();
        // buy returns the order id, which the row's order line must show.
        String orderId = StandIns.buy(service.getPurchaseManager(), performance, 2);

        MyFestivalTicketsActivity screen = Robolectric.buildActivity(MyFestivalTicketsActivity.class).setup().get();
        ListView list = awaitLoaded(screen);
        // getCount includes footer views, so these are subtracted to leave exactly one order row.
        assertEquals(1, list.getCount() - list.getFooterViewsCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Hamlet", text(row, FestivalViewIds.ticket_cell_title));
        assertEquals("Sat 10 Aug, 19:30", text(row, FestivalViewIds.ticket_cell_date));
        assertEquals("Tickets: 2", text(row, FestivalViewIds.ticket_cell_ticket_details));
        assertEquals("Order number: " + orderId, text(row, FestivalViewIds.ticket_cell_order_id));

        // Clicking row 0 is expected to open the detail for performance 43, the one saved in
        // setUp.
        list.performItemClick(row, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PerformanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(43, ((Performance) detail.getSerializableExtra("VIEW_ENTITY_EXTRA")).oid);
    }

    @Test
    public void aRefundedOrderIsLeftOut() throws Exception {
        logIn();
        // Refunding the only order leaves no ticket rows.
        BoxOfficeServer.refund(StandIns.buy(service.getPurchaseManager(), performance, 1));

        ListView list = awaitLoaded(Robolectric.buildActivity(MyFestivalTicketsActivity.class).setup().get());
        assertEquals(0, list.getCount() - list.getFooterViewsCount());
    }

    @Test
    public void loggedOutTheTabShowsTheLoginUnlessAutoLoginIsSaved() throws Exception {
        // With no login and nothing saved, the tab shows LoginFragment.
        assertEquals(LoginFragment.class, openTab().getClass());
        // After email and password are saved and auto-login is turned on, the next opening of the
        // tab is expected to log in by itself and show the tickets.
        CardSelectionStore store = new CardSelectionStore(RuntimeEnvironment.getApplication());
        store.saveEmail("ann@example.com");
        store.savePassword("secret1");
        store.setAutoLoginEnabled(true);
        assertEquals(MyFestivalTicketsFragment.class, openTab().getClass());
        assertTrue(service.getAccountManager().isLoggedIn());
    }

    private static Fragment openTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFestivalActivity.class).putExtra("EXTRA_CURRENT_TAB_INDEX", 2);
        final MyFestivalActivity screen = Robolectric.buildActivity(MyFestivalActivity.class, intent).setup().get();
        // The tickets fragment appears later, so the test waits until a fragment with the tag
        // exists.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("tickets") != null);
        return screen.getSupportFragmentManager().findFragmentByTag("tickets");
    }

    private void logIn() throws Exception {
        final AccountManager account = service.getAccountManager();
        account.login("ann@example.com", "secret1");
        // Login finishes later, so await runs until isLoggedIn returns true.
        await(account::isLoggedIn);
    }


    private static ListView awaitLoaded(MyFestivalTicketsActivity screen) throws Exception {
        final TextView empty = (TextView) screen.findViewById(android.R.id.empty);
        // The empty text is set even when there are rows, as the first test shows, so its arrival
        // marks the end of loading, not an empty list.
        await(() -> empty.getText().length() > 0);
        assertEquals("You have no tickets for upcoming performances.", empty.getText().toString());
        return (ListView) screen.findViewById(android.R.id.list);
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}

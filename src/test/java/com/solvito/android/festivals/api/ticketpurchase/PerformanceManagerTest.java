package com.solvito.android.festivals.api.ticketpurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.ticketpurchase.model.TicketType;
import com.solvito.standin.BoxOfficeServer;
import com.solvito.standin.TicketCheckServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.SyncHelper;

/**
 * The performance lookups of the ticket service: availability checks and ticket types, answered as
 * messages to a registered handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceManagerTest {

    /**
     * Answers in arrival order as "what arg1 obj" text; await removes them from the front, so each
     * await consumes exactly one answer.
     */
    private final List<String> messages = new ArrayList<String>();
    private PerformanceManager manager;
    /**
     * The obj of the most recent message, kept raw so a test can cast it back to the list of
     * ticket types.
     */
    private Object lastObject;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        BoxOfficeServer.reset();
        TicketCheckServer.reset();
        manager = Robolectric.setupService(FringeService.class).getPerformanceManager();
        manager.addHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                messages.add(message.what + " " + message.arg1 + " " + message.obj);
                lastObject = message.obj;
            }
        });
    }

    @Test
    public void availabilityIsCheckedOnlyForPerformancesNotFinished() throws Exception {
        manager.fetchPerformanceSummary(performance(42, -3600000L));
        assertEquals("102 1 This performance has finished.", await());
        assertTrue(TicketCheckServer.checkedUrls().isEmpty());

        BoxOfficeServer.addTicketType("BO-404", 1, 0, "FULL PRICE", "Stalls", "8.00", 3);
        BoxOfficeServer.addTicketType("BO-404", 1, 5, "CONC", "Stalls", "6.40", 2);
        BoxOfficeServer.addTicketType("BO-405", 1, 0, "FULL PRICE", "Stalls", "8.00", 0);
        manager.fetchPerformanceSummary(performance(404, 86400000L));
        // Expects 5, the sum of the 3 and 2 tickets added for BO-404.
        assertEquals("102 1 Tickets are on sale for this performance: 5 left.", await());
        // The check request carries the performance oid in its path and a 40-digit lowercase hex
        // signature in the query.
        assertTrue(TicketCheckServer.checkedUrls().get(0).matches("/availability/404\\?signature=[0-9a-f]{40}"));
        manager.fetchPerformanceSummary(performance(405, 86400000L));
        assertEquals("102 1 This performance is sold out.", await());
        manager.fetchPerformanceSummary(performance(43, 86400000L));
        assertEquals("102 1 Tickets for this performance are not sold through the box office.", await());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ticketTypesComeFromTheBoxOffice() throws Exception {
        SyncHelper.open(RuntimeEnvironment.getApplication());
        StandIns.mapPerformance(43, "P7");
        Performance performance = performance(43, 86400000L);
        BoxOfficeServer.addTicketType("P7", 3, 0, "FULL PRICE", "Stalls", "12.50", 0);

        manager.fetchTicketTypes(performance);
        // P7's only ticket type has 0 left, and the answer comes back with arg1 1 and the
        // no-tickets text.
        assertEquals("102 1 No tickets are left for this performance.", await());
        assertTrue(BoxOfficeServer.lastCall("apiGetTicketTypes").contains("<performanceRef>P7</performanceRef>"));

        BoxOfficeServer.addTicketType("P7", 3, 5, "CONC", "Stalls", "9.00", 4);
        manager.fetchTicketTypes(performance);
        assertEquals("102 2 Tickets are available for this performance.", await());

        manager.fetchPerformance(performance);
        // fetchPerformance answers with what 101 and arg1 0, and its obj is the ticket-type list
        // that lastObject now holds.
        assertTrue(await().startsWith("101 0 "));
        List<TicketType> types = (List<TicketType>) lastObject;
        assertEquals(2, types.size());
        assertTrue(types.get(0).isFullPrice());
        // Formatting with a UK currency instance puts the pound sign before 12.50.
        assertEquals("\u00a312.50", types.get(0).formatPrice(NumberFormat.getCurrencyInstance(Locale.UK)));
        assertTrue(types.get(1).isGeneralConcession());
    }

    private static Performance performance(long oid, long fromNow) {
        Performance performance = new Performance();
        performance.oid = oid;
        // Start is one hour before end, so every performance lasts an hour; a fromNow of 86400000
        // ends it a day ahead.
        performance.startTime = new Date(System.currentTimeMillis() + fromNow - 3600000L);
        performance.endTime = new Date(System.currentTimeMillis() + fromNow);
        return performance;
    }

    /** Runs the main looper until the handler has a message; returns it. */
    private String await() throws InterruptedException {
        // Idling the main looper delivers the messages the manager posted to the handler; the
        // 10-second deadline fails the test with "no answer" instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (messages.isEmpty()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return messages.remove(0);
    }
}

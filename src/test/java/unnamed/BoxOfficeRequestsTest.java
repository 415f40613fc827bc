package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;
import com.solvito.android.festivals.api.ticketpurchase.model.Basket;
import com.solvito.android.festivals.api.ticketpurchase.model.BasketTicket;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderLine;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary;
import com.solvito.android.festivals.api.ticketpurchase.model.SavedCardInfo;
import com.solvito.standin.BoxOfficeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The box office requests against the box office stand-in: what each sends and how its answer
 * reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxOfficeRequestsTest {

    /**
     * The Robolectric application, passed to every request as its context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Results and error texts from all listeners in arrival order; one listener can add objects of
     * different types, so readers cast by position.
     */
    private final List<Object> heard = new ArrayList<Object>();

    @Before
    public void startBoxOffice() throws Exception {
        BoxOfficeServer.start();
        BoxOfficeServer.reset();
    }

    @Test
    public void basketItemsAreReadIntoTheBasket() throws Exception {
        String session = newSession();
        // The session request sends an empty apiGetBasketSessionId element in the urn:boxoffice
        // namespace, compared here against the exact envelope.
        assertEquals("<?xml version='1.0' encoding='UTF-8' ?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:n0=\"urn:boxoffice\"><soap:Body>"
                + "<n0:apiGetBasketSessionId /></soap:Body></soap:Envelope>", BoxOfficeServer.lastCall("apiGetBasketSessionId"));
        // The full-price type has a null price band, which should show up below as an empty band
        // name.
        BoxOfficeServer.addTicketType("P7", 3, 0, "FULL PRICE", null, "12.50", 40);
        BoxOfficeServer.addTicketType("P7", 3, 5, "STU", "Stalls", "9.00", 40);
        BoxOfficeServer.addToBasket(session, "P7", 3, 0, 2);
        BoxOfficeServer.addToBasket(session, "P7", 3, 5, 1);

        new GetBasketItemsRequest(context, true, new BasketItemsListener() {
            public void onBasketItems(Basket basket) { heard.add(basket); }
            public void onBasketItemsError(String message) { heard.add(message); }
        }, session).start();
        await();
        assertTrue(BoxOfficeServer.lastCall("apiGetBasketItems").contains("<sessionId>" + session + "</sessionId>"));
        Basket basket = (Basket) heard.get(0);
        // The total is 2 × 12.50 + 1 × 9.00 = 34.00 and the count is 2 + 1 = 3, both read as text.
        assertEquals("34.00", basket.getTotal());
        assertEquals("3", basket.getTicketCount());
        // Tickets are expected in the order they were added, with full price first.
        BasketTicket full = basket.tickets.get(0);
        BasketTicket student = basket.tickets.get(1);
        assertTrue(full.isFullPrice());
        assertEquals("", full.getPriceBandName());
        assertEquals("Full Price", full.getConcessionCode());
        assertEquals(2, full.getQuantity());
        assertFalse(student.isFullPrice());
        assertEquals("Stalls", student.getPriceBandName());
        assertEquals(5, student.getConcessionId());
    }

    @Test
    public void customerDetailsAndSavedCardsAreRead() throws Exception {
        // A LinkedHashMap keeps the fields in insertion order; street2 is null, which should come
        // back as an empty second address line.
        Map<String, Object> details = new LinkedHashMap<String, Object>();
        details.put("title", "Ms");
        details.put("firstname", "Ann");
        details.put("surname", "Lee");
        details.put("street1", "1 High Street");
        details.put("street2", null);
        details.put("city", "Edinburgh");
        details.put("postcode", "EH1 1AA");
        details.put("email", "ann@example.com");
        int customer = BoxOfficeServer.addCustomer(details);
        CustomerDetailsListener listener = new CustomerDetailsListener() {
            public void onCustomerDetails(AccountInfo accountInfo) { heard.add(accountInfo); }
            public void onCustomerDetailsError(String message) { heard.add(message); }
        };
        new GetCustomerDetailsRequest(context, true, listener, customer).start();
        await();
        assertTrue(BoxOfficeServer.lastCall("apiGetCustomerDetails").contains("<customerId>" + customer + "</customerId>"));
        AccountInfo info = (AccountInfo) heard.remove(0);
        assertEquals("Ann", info.getForename());
        assertEquals("1 High Street", info.getAddressLine1());
        assertEquals("", info.getAddressLine2());
        assertEquals("EH1 1AA", info.getPostcode());
        assertEquals("ann@example.com", info.getEmail());

        // No customer 999 exists, and the error callback gets the request's prefix followed by the
        // server's message.
        new GetCustomerDetailsRequest(context, true, listener, 999).start();
        await();
        assertEquals("Failed to get customer details: Could not get your account details from the server.", heard.remove(0));

        BoxOfficeServer.addSavedCard(customer, "T1", "Visa ending 1111", "12/30", true);
        // savedCards prints each card as token, expiry and CV2 flag; a second card is listed after
        // the first.
        assertEquals("[T1 12/30 true]", savedCards(customer));
        BoxOfficeServer.addSavedCard(customer, "T2", "Mastercard ending 4444", "01/29", false);
        assertEquals("[T1 12/30 true, T2 01/29 false]", savedCards(customer));
    }

    @Test
    public void paymentAnswersReachTheOrderListener() throws Exception {
        BoxOfficeServer.addPerformance("P7", "Hamlet", "2030-08-10T19:30:00");
        BoxOfficeServer.addTicketType("P7", 3, 0, "FULL PRICE", "Stalls", "12.50", 40);
        String session = newSession();
        BoxOfficeServer.addToBasket(session, "P7", 3, 0, 2);

        assertEquals("declined: Your card was declined.", pay(session));
        assertTrue(BoxOfficeServer.lastCall("apiCreateRepeatPaymentOrder").contains("<repeatPaymentToken>T1</repeatPaymentToken>"));
        BoxOfficeServer.setPaymentAnswer(-2, "Authentication needed");
        assertEquals("3-D Secure", pay(session));
        BoxOfficeServer.setPaymentAnswer(-150, "Card number not valid");
        assertEquals("error: Card number not valid", pay(session));
        BoxOfficeServer.setPaymentAnswer(-50, "Tickets no longer available");
        assertEquals("failed: Tickets no longer available", pay(session));
        // An unknown session, S0, goes to the cart-not-found callback instead.
        assertEquals("cart not found: Cart Not Found", pay("S0"));
        BoxOfficeServer.setPaymentAnswer(0, "Paid");
        String paid = pay(session);
        // The transaction text is "OK:" followed by the order id, which is cut out for the later
        // checks.
        assertTrue(paid, paid.startsWith("paid: OK:"));
        String orderId = paid.substring("paid: OK:".length());

        // Asked for customer 1001, the id that pay also passes, the profile lists only the order
        // just paid for.
        new CustomerProfileRequest(context, true, new PurchasedTicketsCallback() {
            public void onPurchasedTickets(List<String> orderIds) { heard.add(orderIds); }
            public void onError() { heard.add("error"); }
        }, 1001).start();
        await();
        assertEquals("[" + orderId + "]", heard.remove(0).toString());

        new OrderSummaryRequest(context, true, new OrderSummaryCallback() {
            public void onSuccess(OrderSummary summary) { heard.add(summary); }
            public void onError(String message) { heard.add(message); }
        }, orderId).start();
        await();
        OrderLine line = ((OrderSummary) heard.remove(0)).getOrderLines().iterator().next();
        assertEquals("P7 Hamlet 2 Stalls", line.externalId + " " + line.name + " " + line.tickets.size() + " " + line.tickets.get(0).priceBand);
        // Date.getYear counts from 1900, so a show in 2030 reads 130.
        assertEquals(2030 - 1900, line.showTime.getYear());

        new SendEmailRequest(context, new SendEmailListener() {
            public void onSuccess() { heard.add("sent"); }
            public void onFailure() { heard.add("not sent"); }
        }, true, paid.substring("paid: ".length())).start();
        await();
        assertEquals("sent", heard.remove(0));
        assertEquals("[" + orderId + "]", BoxOfficeServer.sentEmails().toString());
    }

    @Test
    public void aTimedOutOrCancelledRequestIgnoresItsLateAnswer() throws Exception {
        BoxOfficeServer.setDelay(1000);
        SessionIdListener listener = new SessionIdListener() {
            public void onSessionId(String sessionId) { heard.add(sessionId); }
            public void onSessionIdError(String message) { heard.add(message); }
        };
        SoapRequest timedOut = new GetBasketSessionIdRequest(context, listener, true).start();
        // idleFor advances the main looper's clock 30 seconds, so the request's timeout runs
        // without real waiting; the listener hears the timeout text and the request stops waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("[The box office took too long to answer. Please try again.]", heard.toString());
        assertFalse(timedOut.isWaiting());

        // Real time passes during the sleep, so the delayed answer can come back; heard still
        // holding only the timeout text shows that the cancelled request reported nothing.
        new GetBasketSessionIdRequest(context, listener, true).start().cancel();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        BoxOfficeServer.setDelay(0);
    }

    private String newSession() throws InterruptedException {
        // Returns the first thing heard, the new session id, and removes it so that later reads
        // start fresh.
        new GetBasketSessionIdRequest(context, new SessionIdListener() {
            public void onSessionId(String sessionId) { heard.add(sessionId); }
            public void onSessionIdError(String message) { heard.add(message); }
        }, true).start();
        await();
        return (String) heard.remove(0);
    }

    private String savedCards(int customer) throws InterruptedException {
        new GetCustomerSavedCardsRequest(context, true, new SavedCardsListener() {
            // Each card becomes "token expiry cv2Required" text, so a test can compare the list's
            // string form.
            public void onSavedCards(List<SavedCardInfo> cards) {
                List<String> read = new ArrayList<String>();
                for (SavedCardInfo card : cards) read.add(card.getToken() + " " + card.getExpiryDate() + " " + card.isCv2Required());
                heard.add(read);
            }
        }, customer).start();
        await();
        return heard.remove(0).toString();
    }

    private String pay(String session) throws InterruptedException {
        // Each callback prefixes its text, so the returned string names which outcome fired.
        new CreateRepeatPaymentOrderRequest(context, true, new OrderListener() {
            public void onThreeDSecureRequired() { heard.add("3-D Secure"); }
            public void onPaymentUnsuccessful(String message) { heard.add("declined: " + message); }
            public void onPaymentError(String message) { heard.add("error: " + message); }
            public void onTicketsUnavailable(String message) { heard.add("failed: " + message); }
            public void onPaymentSuccess(String transactionId) { heard.add("paid: " + transactionId); }
            public void onTimeout() { heard.add("timed out"); }
            public void onCartNotFound(String message) { heard.add("cart not found: " + message); }
            public void onConnectionFailure(String message) { heard.add("connection: " + message); }
        }, 1001, session, "T1", "12/30", "123").start();
        await();
        return (String) heard.remove(0);
    }

    /** Runs the main looper until a listener has heard something. */
    private void await() throws InterruptedException {
        // Polls every 10 ms and idles the main looper to run posted listener calls; it fails with
        // "no answer" after 10 seconds and leaves heard untouched for the caller to read.
        long end = System.currentTimeMillis() + 10000;
        while (heard.isEmpty()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

/*
 * Drives a ticket purchase on the purchase hub from start to end against BoxOfficeServer. Before
 * each test, setUp fixes the time zone, loads sample data, resets the server and stored card, and
 * maps the local performance to server id "P7". It also registers two ticket types and logs in a
 * customer whose account supplies the billing details. readyToBuy then picks two full-price
 * tickets and a new card. Each test clicks buy, confirms the dialog and waits on polled conditions
 * for either the confirmation or the decline message.
 */
package com.solvito.android.festivals.api.activity;

import static com.solvito.android.festivals.api.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.SampleData;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.model.CardDetailsNew;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.ticketpurchase.FringeService;
import com.solvito.standin.BoxOfficeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import kankan.wheel.widget.WheelView;

/**
 * Buying tickets from the purchase hub against the box office stand-in: quantity, card, billing
 * from the account, basket, payment, e-mail and confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class YourPurchaseActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The zone in force before setUp runs is kept here so tearDown can restore it after setUp
     * switches the process default to UTC.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private FringeService service;

    @Before
    public void setUp() throws Exception {
        // The default zone is global JVM state, so it is set before any activity formats a time
        // and reset in tearDown.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        SampleData.load();
        // Server state, such as answers, sent e-mails and recorded calls, would otherwise carry
        // over between tests. Clearing the stored card makes readyToBuy go through the new-card
        // form.
        BoxOfficeServer.reset();
        CardDetailsNew.clearStoredDetails();
        // readyToBuy opens the hub with performance oid 43, and this mapping links it to the
        // server's "P7".
        StandIns.mapPerformance(43, "P7");
        BoxOfficeServer.addPerformance("P7", "Hamlet", "2030-08-10T19:30:00");
        // The two types share price band 3 and differ in concession id, 0 and 5. The final 10
        // reaches the quantity picker as EXTRA_MAX_TICKET_QUANTITY_ALLOWED, as readyToBuy asserts.
        BoxOfficeServer.addTicketType("P7", 3, 0, "FULL PRICE", "Stalls", "12.50", 10);
        BoxOfficeServer.addTicketType("P7", 3, 5, "CONC", "Stalls", "9.00", 10);
        Map<String, Object> customer = new LinkedHashMap<String, Object>();
        customer.put("firstname", "Ann");
        customer.put("surname", "Reid");
        customer.put("street1", "1 High Street");
        customer.put("city", "Edinburgh");
        customer.put("postcode", "EH1 1AA");
        customer.put("email", "ann@example.org");
        service = StandIns.connectServices();
        // The billing line that readyToBuy waits for and checks is filled in from this account.
        StandIns.logInAs(service, customer);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void ticketsArePaidForAndConfirmed() throws Exception {
        // Without this answer the reset server declines, as aDeclinedPaymentIsShown relies on. The
        // meaning of the first argument isn't shown here.
        BoxOfficeServer.setPaymentAnswer(0, "Paid");
        final YourPurchaseActivity hub = readyToBuy();

        // The buy button does not pay at once. It opens an AlertDialog that confirm accepts.
        hub.findViewById(FestivalViewIds.ticket_purchase_activity_button).performClick();
        confirm();
        // Payment runs in the background, so the test polls until the order id view exists and at
        // least one order line has been added.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return hub.findViewById(FestivalViewIds.orderidTextView) != null
                        && ((ViewGroup) hub.findViewById(FestivalViewIds.purchase_confirmed_ticket_order_line_container)).getChildCount() > 0;
            }
        });

        String added = BoxOfficeServer.lastCall("apiAddTicketsToBasket");
        // Quantity 2 with concession 0 means readyToBuy's first option was the full-price type and
        // the wheel count reached the basket call.
        assertTrue(added, added.contains("<quantity>2</quantity><priceBandId>3</priceBandId><concessionId>0</concessionId>"));
        assertEquals("2", service.getPurchaseManager().getPurchaseState().getTicket().getBasket().getTicketCount());
        // The order number is not known in advance, so it is read from the first e-mail the server
        // recorded and compared with the shown text.
        String orderId = BoxOfficeServer.sentEmails().get(0);
        assertEquals("Order number: " + orderId, text(hub, FestivalViewIds.orderidTextView));
        assertEquals("Thank you. A confirmation has been sent to your e-mail address.", text(hub, FestivalViewIds.infoTextView));
        assertEquals("\u00d7 2", text(hub, FestivalViewIds.purchase_confirmed_table_row_quantity));
        // After a paid order, the performance oid is saved as the string "43" in the
        // "ticket_history" string set.
        assertTrue(context.getSharedPreferences("ticket_history", Context.MODE_PRIVATE)
                .getStringSet("performances", null).contains("43"));
    }

    @Test
    public void aDeclinedPaymentIsShown() throws Exception {
        YourPurchaseActivity hub = readyToBuy();

        hub.findViewById(FestivalViewIds.ticket_purchase_activity_button).performClick();
        final AlertDialog confirmation = confirm();
        // A ProgressDialog may be the latest dialog while payment runs, so the wait skips both it
        // and the confirmation until a newer dialog appears.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != confirmation && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            }
        });

        assertEquals("Your card was declined.",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // A declined payment adds no confirmation view, sends no e-mail and leaves the purchase
        // manager not completed.
        assertNull(hub.findViewById(FestivalViewIds.orderidTextView));
        assertTrue(BoxOfficeServer.sentEmails().isEmpty());
        assertFalse(service.getPurchaseManager().isPaymentCompleted());
    }

    /**
     * Opens the hub, picks two full-price tickets on the quantity wheel and enters a new card; the
     * billing details come from the account.
     */
    private YourPurchaseActivity readyToBuy() throws Exception {
        // Only oid and startTime are set on the performance. Oid 43 is the one setUp mapped to
        // "P7".
        Performance performance = new Performance();
        performance.oid = 43;
        performance.startTime = new Date(1911992400000L);
        Intent intent = new Intent(context, YourPurchaseActivity.class).putExtra("PERFORMANCE_EXTRA", performance);
        final YourPurchaseActivity hub = Robolectric.buildActivity(YourPurchaseActivity.class, intent).setup().get();
        final ViewGroup options = (ViewGroup) hub.findViewById(FestivalViewIds.your_purchase_container_ticket_options);
        // The ticket options and the billing details load separately, so the wait needs both: two
        // option rows, one per registered type, and the account name in the billing text.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return options.getChildCount() == 2 && text(hub, FestivalViewIds.your_purchase_billing_details).startsWith("Ann Reid");
            }
        });
        // The address from the account is shown in upper case after the name line, with city and
        // postcode joined on one line.
        assertEquals("Ann Reid\n1 HIGH STREET, EDINBURGH EH1 1AA", text(hub, FestivalViewIds.your_purchase_billing_details));
        assertEquals("Sat 3 Aug 2030, 14:00", text(hub, FestivalViewIds.purchase_performance_datetime));

        // Clicking the first option only records a started intent. The picker is then built by
        // hand from that intent.
        options.getChildAt(0).performClick();
        Intent quantity = shadowOf(hub).getNextStartedActivity();
        assertEquals(10, quantity.getIntExtra("EXTRA_MAX_TICKET_QUANTITY_ALLOWED", 0));
        TicketQuantityActivity picker = Robolectric.buildActivity(TicketQuantityActivity.class, quantity).setup().get();
        ((WheelView) picker.findViewById(FestivalViewIds.price_band_picker)).scroll(2, 0);
        picker.findViewById(FestivalViewIds.ticket_purchase_activity_button).performClick();
        // Robolectric does not deliver results between separate activities, so the picker's result
        // intent is handed back to the hub under the intent the hub started.
        shadowOf(hub).receiveResult(quantity, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Two full-price tickets at 12.50 each give a subtotal of 2 × 12.50 = 25.00.
        assertEquals("Subtotal: \u00a325.00", text(hub, FestivalViewIds.your_purchase_sub_total));

        hub.findViewById(FestivalViewIds.your_purchase_card_details).performClick();
        Intent cardForm = shadowOf(hub).getNextStartedActivity();
        assertEquals(CardDetailsCreationActivity.class.getName(), cardForm.getComponent().getClassName());
        // fillTestCard stores the card details. The hub receives only result code 5 and the
        // identifier, and it shows the stored card in the summary asserted below.
        StandIns.fillTestCard();
        shadowOf(hub).receiveResult(cardForm, 5, new Intent().putExtra("EXTRA_CARD_IDENTIFIER", "NEW_CARD_IDENTIFIER"));
        assertEquals("A Reid  12/35", text(hub, FestivalViewIds.your_purchase_card_details));
        return hub;
    }

    /**
     * The latest dialog is taken to be the purchase confirmation. It is returned so a caller can
     * wait for a different dialog afterwards.
     */
    private static AlertDialog confirm() {
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return confirmation;
    }

    /**
     * The id must name a TextView that is present. A missing view gives a NullPointerException,
     * which is why ticketsArePaidForAndConfirmed checks the order id view for null before reading
     * it.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}

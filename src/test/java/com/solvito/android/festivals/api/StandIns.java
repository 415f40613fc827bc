package com.solvito.android.festivals.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.solvito.android.festivals.api.model.CardDetailsNew;
import com.solvito.android.festivals.api.model.ExternalMapping;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.Ticket;
import com.solvito.android.festivals.api.model.TicketGroup;
import com.solvito.android.festivals.api.ticketpurchase.AccountManager;
import com.solvito.android.festivals.api.ticketpurchase.PurchaseManager;
import com.solvito.android.festivals.api.ticketpurchase.model.TicketType;

import com.solvito.android.festivals.api.ticketpurchase.FringeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import unnamed.SyncHelper;

/**
 * Starts the stand-ins of stubs/server on 127.0.0.1, once per test JVM, for the start command
 * and the tests that go through them.
 */
public final class StandIns {

    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        com.solvito.standin.SyncServer.start();
        com.solvito.standin.BoxOfficeServer.start();
        com.solvito.standin.TicketCheckServer.start();
        com.solvito.standin.LoginServer.start();
        com.solvito.standin.FeedServer.start();
    }

    /**
     * Does what Android does when the screens bind FringeService: Robolectric's host gives a null
     * binder unless one is registered.
     */
    public static FringeService connectServices() {
        Application app = RuntimeEnvironment.getApplication();
        FringeService service = Robolectric.setupService(FringeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FringeService.class),
                service.onBind(null));
        return service;
    }

    /** Gives the device an app that answers the intent. */
    public static void handle(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Runs the main looper until the condition holds: the stand-ins answer on other threads. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Saves the box office reference of a performance, as the sync brings it. */
    public static void mapPerformance(long oid, String reference) {
        ExternalMapping mapping = new ExternalMapping();
        mapping.internalId = oid;
        mapping.internalType = "Performance";
        mapping.externalId = reference;
        mapping.externalType = "performance";
        SyncHelper.getInstance().save(mapping);
    }

    /**
     * Gives the box office stand-in a customer with the details and logs the app's account in as
     * that customer, as a login answer does; returns the customer id.
     */
    public static int logInAs(FringeService service, Map<String, Object> details) throws Exception {
        int id = com.solvito.standin.BoxOfficeServer.addCustomer(details);
        Field userId = AccountManager.class.getDeclaredField("userId");
        userId.setAccessible(true);
        userId.setInt(service.getAccountManager(), id);
        return id;
    }

    /** Enters a valid new card (A Reid, 12/35) into the app's card details. */
    public static CardDetailsNew fillTestCard() {
        CardDetailsNew card = CardDetailsNew.getInstance();
        card.setNameOnCard("A Reid");
        card.setCardNumber("4111111111111111");
        card.setExpiryMonth(12);
        card.setExpiryYear(2035);
        card.setSecurityCode("123");
        return card;
    }

    /**
     * Buys full price tickets (price band 3) for the performance through the app's purchase
     * manager, with the box office stand-in set to pay; returns the order id.
     */
    public static String buy(PurchaseManager purchase, Performance performance, int quantity) throws Exception {
        purchase.reset();
        Ticket ticket = new Ticket();
        ticket.setPerformance(performance);
        ticket.setPriceBand(new TicketType(3, 0, "FULL PRICE", "Stalls", new BigDecimal("12.50"), 10));
        ticket.addTicketGroup(new TicketGroup(0, quantity));
        purchase.createBasket(ticket);
        await(() -> purchase.getPurchaseState().isBasketCreated());
        purchase.setPaymentCard(fillTestCard(), null);
        com.solvito.standin.BoxOfficeServer.setPaymentAnswer(0, "Paid");
        purchase.submitPurchase();
        await(purchase::isPaymentCompleted);
        List<String> orders = com.solvito.standin.BoxOfficeServer.sentEmails();
        return orders.get(orders.size() - 1);
    }
}

/*
 * Logs a customer in through StandIns, opens the billing form twice with a two-country list, and
 * checks the results against BoxOfficeServer. The first pass shows the form filled from the
 * account and Continue following the required fields. It also shows that an unchanged form closes
 * with no apiCreateAccount call. The second pass changes one field, then checks the box office
 * request and the stored customer. Each pass waits for accountInfo, since the account arrives
 * after setup returns.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.ticketpurchase.FringeService;
import com.solvito.android.festivals.api.ticketpurchase.model.CountryInfo;
import com.solvito.standin.BoxOfficeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The billing form: filled from the account, Continue only with every required field, unchanged
 * details closing at once and changed ones saved to the box office.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingDetailsActivityTest {

    @Test
    public void requiredFieldsGateContinueAndChangesAreSaved() throws Exception {
        StandIns.start();
        // Clears earlier calls and customers so lastCall and customer(id + 1) reflect only this
        // test.
        BoxOfficeServer.reset();
        Map<String, Object> customer = new LinkedHashMap<String, Object>();
        customer.put("firstname", "Ann");
        customer.put("surname", "Reid");
        customer.put("street1", "1 High Street");
        customer.put("city", "Edinburgh");
        customer.put("county", "Lothian");
        customer.put("postcode", "EH1 1AA");
        customer.put("country", "Ireland");
        FringeService service = StandIns.connectServices();
        // The returned id is used at the end to read the stored record back.
        int id = StandIns.logInAs(service, customer);
        ArrayList<CountryInfo> countries = new ArrayList<CountryInfo>();
        countries.add(new CountryInfo("IE", "Ireland"));
        countries.add(new CountryInfo("GB", "United Kingdom"));
        // The country spinner is checked below to show the customer's "Ireland" picked from this
        // list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillingDetailsActivity.class)
                .putExtra("EXTRA_BILLING_COUNTRIES", countries);

        final BillingDetailsActivity activity = Robolectric.buildActivity(BillingDetailsActivity.class, intent).setup().get();
        StandIns.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.accountInfo != null;
            }
        });
        assertEquals("Ireland", ((Spinner) activity.findViewById(FestivalViewIds.register_billing_details_screen_list_country)).getSelectedItem());
        assertTrue(continueButton(activity).isEnabled());

        // Blanking county alone disables Continue, and typing the same value back makes the form
        // count as unchanged again.
        field(activity, FestivalViewIds.register_billing_details_screen_county).setText("");
        assertFalse(continueButton(activity).isEnabled());
        field(activity, FestivalViewIds.register_billing_details_screen_county).setText("Lothian");
        assertTrue(activity.isUnchanged());
        // An unchanged form finishes on Continue without a request, which the null lastCall
        // confirms.
        continueButton(activity).performClick();
        assertTrue(activity.isFinishing());
        assertNull(BoxOfficeServer.lastCall("apiCreateAccount"));

        // A new activity from the same intent starts from the stored account again, not from the
        // first activity's fields.
        final BillingDetailsActivity again = Robolectric.buildActivity(BillingDetailsActivity.class, intent).setup().get();
        StandIns.await(new Callable<Boolean>() {
            public Boolean call() {
                return again.accountInfo != null;
            }
        });
        field(again, FestivalViewIds.register_billing_details_screen_postcode).setText("EH2 2BB");
        continueButton(again).performClick();
        // Saving goes through the box office before the screen closes, so finishing is awaited
        // rather than asserted at once.
        StandIns.await(new Callable<Boolean>() {
            public Boolean call() {
                return again.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        // The request carries the new postcode, and the stored record takes it while city keeps
        // its old value. No second customer is created, so the change updates the existing
        // account.
        assertTrue(BoxOfficeServer.lastCall("apiCreateAccount").contains("<postcode>EH2 2BB</postcode>"));
        assertEquals("EH2 2BB", BoxOfficeServer.customer(id).get("postcode"));
        assertEquals("Edinburgh", BoxOfficeServer.customer(id).get("city"));
        assertNull(BoxOfficeServer.customer(id + 1));
    }

    private static EditText field(BillingDetailsActivity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    private static android.view.View continueButton(BillingDetailsActivity activity) {
        return activity.findViewById(FestivalViewIds.register_billing_details_screen_continue);
    }
}

/*
 * Checks the quantity picker for one ticket type, whose wheel can go past the allowed count. The
 * activity starts from an intent carrying the ticket type and a maximum of 3. The test scrolls the
 * wheel over that limit and checks that the done button is disabled and back does not finish the
 * screen. It then scrolls back to 3 and checks that clicking done returns RESULT_OK with that
 * count.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.ticketpurchase.model.TicketType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import kankan.wheel.widget.WheelView;

/**
 * The ticket count of one ticket type, picked on the wheel within the type's limit.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketQuantityActivityTest {

    @Test
    public void theCountStaysWithinTheLimit() {
        // The ticket type's last argument and EXTRA_MAX_TICKET_QUANTITY_ALLOWED are both 3, so
        // this one test can't tell which of them sets the limit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketQuantityActivity.class)
                .putExtra("EXTRA_TICKET_TYPE", new TicketType(3, 5, "CONC", "Stalls", new BigDecimal("9.00"), 3))
                .putExtra("EXTRA_MAX_TICKET_QUANTITY_ALLOWED", 3);
        TicketQuantityActivity activity = Robolectric.buildActivity(TicketQuantityActivity.class, intent).setup().get();
        WheelView wheel = (WheelView) activity.findViewById(FestivalViewIds.price_band_picker);
        View done = activity.findViewById(FestivalViewIds.ticket_purchase_activity_button);
        assertEquals("Stalls", activity.getSupportActionBar().getTitle());
        // The info title reads "Concession" for the code "CONC", so the screen shows a display
        // name rather than the raw code.
        assertEquals("Concession", ((android.widget.TextView) activity.findViewById(FestivalViewIds.price_band_ticket_info_title)).getText().toString());

        // The wheel starts at 0 and moves by item count, so scroll(4, 0) lands on 4, one past the
        // limit of 3.
        wheel.scroll(4, 0);
        assertFalse(done.isEnabled());
        // Back is pressed while the count is invalid, and the activity must stay open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Moving back by one from 4 lands on 3, which equals the limit and is accepted, so the
        // button turns on.
        wheel.scroll(-1, 0);
        assertTrue(done.isEnabled());
        done.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned count is the wheel position, 3, read from the result intent that the shadow
        // keeps after finish.
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("EXTRA_TICKET_COUNT", 0));
    }
}

/*
 * Builds MyCardActivity with one saved card, whose token is also the selected token, and with
 * new-card details held in the CardDetailsNew singleton, then checks the rows, a click on row 1
 * and the result that buttonClickContinue sends back.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.solvito.android.festivals.api.model.CardDetailsNew;
import com.solvito.android.festivals.api.ticketpurchase.model.SavedCardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Choosing among the saved cards and the new card; the choice goes back with result 6.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCardActivityTest {

    @Test
    public void theChosenCardIsReturned() {
        SavedCardInfo saved = new SavedCardInfo();
        saved.setTitle("VISA ****1111");
        saved.setToken("T1");
        saved.setExpiryDate("12/30");
        ArrayList<SavedCardInfo> cards = new ArrayList<SavedCardInfo>();
        cards.add(saved);
        // Clears singleton state left by earlier tests before the name and number are set.
        CardDetailsNew.clearStoredDetails();
        CardDetailsNew.getInstance().setNameOnCard("A Reid");
        CardDetailsNew.getInstance().setCardNumber("4111111111111111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class)
                .putExtra("EXTRA_SAVED_CARD_LIST", cards)
                .putExtra("EXTRA_CARD_CURRENTLY_SELECTED_TOKEN", "T1");
        MyCardActivity activity = Robolectric.buildActivity(MyCardActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // The shadow turns adapter items into child views without a layout pass; without it
        // getChildCount would stay 0.
        shadowOf(list).populateItems();
        assertEquals(3, list.getChildCount());

        list.getChildAt(1).performClick();
        // The handler is called directly with a null view instead of through a button click.
        activity.buttonClickContinue(null);
        assertTrue(activity.isFinishing());
        assertEquals(6, shadowOf(activity).getResultCode());
        // The identifier returned is the new-card one, not the saved token T1, so row 1 is
        // expected to be the new card.
        assertEquals("NEW_CARD_IDENTIFIER", shadowOf(activity).getResultIntent().getStringExtra("EXTRA_CARD_IDENTIFIER"));
    }
}

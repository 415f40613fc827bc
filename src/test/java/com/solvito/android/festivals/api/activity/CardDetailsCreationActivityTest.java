/*
 * Drives the new-card form through three submissions on one activity: the first has five faults,
 * the second has two and the third passes. Each failed submission is read back from the latest
 * alert dialog. The dialog is then dismissed and removed so the next failure builds a fresh one.
 * Month and year spinners are set by index from the current calendar, so the expiry cases hold
 * whenever the test runs.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.model.CardDetailsNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/**
 * The new-card form's checks: name, card number length and Luhn, expiry, start date and security
 * code; a card that passes goes back to the purchase with result 5.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDetailsCreationActivityTest {

    @Test
    public void cardDetailsAreCheckedBeforeTheCardIsReturned() {
        ActivityController<CardDetailsCreationActivity> controller = Robolectric.buildActivity(CardDetailsCreationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardDetailsCreationActivity.class));
        // Set on the shadow before setup so the calling activity is in place when the lifecycle
        // runs; the result code is later read from this same activity.
        shadowOf(controller.get()).setCallingActivity(
                new ComponentName(RuntimeEnvironment.getApplication(), YourPurchaseActivity.class));
        CardDetailsCreationActivity activity = controller.setup().get();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months count from 0, so one is added; the month spinners are addressed by this
        // 1-based value, as the final expiry check shows.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

        // no name, a number failing the Luhn check, no expiry, half a start date, a short code
        type(activity, FestivalViewIds.card_details_card_number, "4111111111111112");
        // A start month with no start year makes the incomplete start date, and the two-digit code
        // is the short security code.
        spinner(activity, FestivalViewIds.card_details_start_month).setSelection(1);
        type(activity, FestivalViewIds.card_details_secutiry_code, "12");
        activity.continueButtonPressed(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The number in the title matches the five messages that follow.
        assertEquals("Please check your card details (5)", shadowOf(dialog).getTitle().toString());
        assertEquals("Enter the name on the card.\nThe card number is not valid.\nThe expiry date is missing or has passed.\n"
                + "The start date is not complete or is in the future.\nThe security code must be 3 or 4 digits.", message());
        dialog.dismiss();
        // Robolectric prepares a kept dialog only when it is made; Android prepares it on each showing
        activity.removeDialog(2);

        // too short, though Luhn-valid; expired last month (or last year in January)
        type(activity, FestivalViewIds.card_details_name_on_card, "A Reid");
        type(activity, FestivalViewIds.card_details_card_number, "0000000");
        // Index 0 clears the start month, so the start date no longer counts as incomplete.
        spinner(activity, FestivalViewIds.card_details_start_month).setSelection(0);
        // When month is 3, this picks end month index 2 with year index 1, which the last
        // submission shows is the current year, so the expiry fell in the previous month; when
        // month is 1, index 12 with year index 0 is used instead.
        spinner(activity, FestivalViewIds.card_details_end_month).setSelection(month == 1 ? 12 : month - 1);
        spinner(activity, FestivalViewIds.card_details_end_year).setSelection(month == 1 ? 0 : 1);
        type(activity, FestivalViewIds.card_details_secutiry_code, "123");
        activity.continueButtonPressed(null);
        assertEquals("The card number is not valid.\nThe expiry date is missing or has passed.", message());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        activity.removeDialog(2);

        type(activity, FestivalViewIds.card_details_card_number, "79927398713");
        // Index month with year index 1 gives the current month, for example 03 with the year's
        // last two digits when month is 3; an expiry in the current month passes.
        spinner(activity, FestivalViewIds.card_details_end_month).setSelection(month);
        spinner(activity, FestivalViewIds.card_details_end_year).setSelection(1);
        ((CheckBox) activity.findViewById(FestivalViewIds.card_details_save_details)).setChecked(false);
        activity.continueButtonPressed(null);
        assertTrue(activity.isFinishing());
        assertEquals(5, shadowOf(activity).getResultCode());
        // The card is read from CardDetailsNew's static holder, not from the result intent.
        CardDetailsNew card = CardDetailsNew.getCard();
        assertEquals("79927398713", card.getCardNumber());
        assertEquals(String.format("%02d/%02d", month, year % 100), card.getExpiryDate());
        // The number field is cleared once the card has been handed over.
        assertEquals("", ((EditText) activity.findViewById(FestivalViewIds.card_details_card_number)).getText().toString());
    }

    private static String message() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void type(CardDetailsCreationActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Spinner spinner(CardDetailsCreationActivity activity, int id) {
        return (Spinner) activity.findViewById(id);
    }
}

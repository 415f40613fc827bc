/*
 * Collects a new payment card from the user and returns it to the calling screen. initViews calls
 * finish unless the screen was started for a result by YourPurchaseActivity or MyCardActivity. It
 * then sets up masked card-number and security-code fields, plus month and year spinners whose
 * first entry is a placeholder. continueButtonPressed records each fault as a flag in a
 * CardDetailsValidation. If there are failures it shows dialog 2 with a count of them; otherwise a
 * checked save box shows dialog 1, and in every other case returnNewCard fills the shared
 * CardDetailsNew instance and finishes with result code 5.
 */
package com.solvito.android.festivals.api.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.model.CardDetailsNew;
import com.solvito.android.ui.activity.SolvitoBaseActivity;
import com.solvito.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.HttpUtils;
import unnamed.NumberUtils;

public class CardDetailsCreationActivity extends SolvitoBaseActivity {

    private static String TAG = Logger.makeTag("festivals-lib",
            CardDetailsCreationActivity.class);

    /**
     * Placeholder shown as the first entry of every spinner. hasSelection compares against this
     * very object, so the spinners must be filled with this reference and not with an equal copy.
     */
    private static String SEPARATOR = " -- ";

    private EditText nameOnCardField;
    private EditText cardNumberField;
    private EditText issueNumberField;
    private EditText securityCodeField;
    private CheckBox saveDetailsCheckBox;

    private Spinner startMonthSpinner;
    private Spinner startYearSpinner;
    private Spinner endMonthSpinner;
    private Spinner endYearSpinner;

    /**
     * Message and count for the validation dialog. Both are set in continueButtonPressed before
     * dialog 2 is shown, and both are read by onCreateDialog and onPrepareDialog.
     */
    private String validationMessage;
    private int errorCount;

    @Override
    protected final String getActionBarTitle() {
        return getString(StringIds.card_details_screen_title);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        final String[] acceptedActivities = {
                YourPurchaseActivity.class.getName(),
                MyCardActivity.class.getName()
        };
        // getCallingActivity is null unless this screen was started for a result, so such a launch
        // always fails the check.
        final ComponentName callingActivity = getCallingActivity();
        boolean isTrustedCaller = false;
        if (callingActivity != null) {
            final String cClass = callingActivity.getClassName();
            // The bound 2 matches the length of acceptedActivities, so adding a caller means
            // changing both.
            for (int i = 0; i < 2; i++) {
                if (acceptedActivities[i].equals(cClass)) {
                    isTrustedCaller = true;
                    break;
                }
            }
        }
        if (!isTrustedCaller) {
            Logger.warn(TAG, "WARNING: CardDetailsCreationActivity called by non-trusted source");
            finish();
        }


        setContentView(LayoutIds.card_details_creation);

        this.nameOnCardField = (EditText) findViewById(FestivalViewIds.card_details_name_on_card);
        this.cardNumberField = (EditText) findViewById(FestivalViewIds.card_details_card_number);
        // The number field uses a digits-only keypad and is masked by the password transformation,
        // like the security code below.
        this.cardNumberField.setInputType(
                InputType.TYPE_CLASS_NUMBER);
        this.cardNumberField.setTypeface(this.nameOnCardField
                .getTypeface());
        this.cardNumberField.setTransformationMethod(
                new PasswordTransformationMethod());

        this.startMonthSpinner = (Spinner) findViewById(FestivalViewIds.card_details_start_month);
        this.startYearSpinner = (Spinner) findViewById(FestivalViewIds.card_details_start_year);
        this.endMonthSpinner = (Spinner) findViewById(FestivalViewIds.card_details_end_month);
        this.endYearSpinner = (Spinner) findViewById(FestivalViewIds.card_details_end_year);

        this.issueNumberField = (EditText) findViewById(FestivalViewIds.card_details_issue_number);
        this.issueNumberField.setInputType(
                InputType.TYPE_CLASS_NUMBER);

        this.securityCodeField = (EditText) findViewById(
                FestivalViewIds.card_details_secutiry_code);
        this.securityCodeField.setInputType(
                InputType.TYPE_CLASS_NUMBER);
        this.securityCodeField.setTransformationMethod(
                new PasswordTransformationMethod());

        this.saveDetailsCheckBox = (CheckBox) findViewById(FestivalViewIds.card_details_save_details);
        // Saving is on by default, which sends a valid form through confirmation dialog 1.
        this.saveDetailsCheckBox.setChecked(true);


        // Start years run from ten years back up to the current year, and expiry years from the
        // current year up to ten years ahead; see yearOptions.
        populateSpinner(this.startYearSpinner, yearOptions(10, 0));
        populateSpinner(this.startMonthSpinner, monthOptions());
        populateSpinner(this.endYearSpinner, yearOptions(0, 10));
        populateSpinner(this.endMonthSpinner, monthOptions());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The analytics session lasts from onStart to onStop.
        Analytics.startSession(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.endSession(this);
    }

    private void populateSpinner(Spinner sp, String[] opts) {
        ArrayAdapter<String> array = new ArrayAdapter<String>(
                this,
                LayoutIds.list_counties,
                opts);
        array.setDropDownViewResource(
                LayoutIds.list_countries_dropdown);
        sp.setAdapter(array);
    }

    private static String[] monthOptions() {
        // Thirteen slots: index 0 holds the placeholder, and slots 1 to 12 hold the month numbers
        // as text.
        int size = 13;

        String[] allMonths = new String[size];

        allMonths[0] = SEPARATOR;
        for (int i = 1; i < size; i++) {
            allMonths[i] = String.valueOf(i);
        }

        return allMonths;
    }

    private static String[] yearOptions(int before, int after) {
        // One slot for the placeholder, plus before + after + 1 years. Example with current year
        // Y: yearOptions(10, 0) has 12 entries, the placeholder followed by Y-10 through Y.
        int size = before + 2 + after;
        String[] years = new String[size];

        SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
        // The first year is the current year minus before, read by formatting today's date with
        // the yyyy pattern.
        int year = Integer.valueOf(formatYear
                .format(new Date())) - before;

        years[0] = SEPARATOR;
        for (int i = 1; i < size; i++) {
            years[i] = String.valueOf(year);
            year++;
        }

        return years;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);

        // Managed dialogs are created once per id and then reused, so the title and message of
        // dialog 2 are refreshed here on every show to match the latest validation.
        switch (id) {
        case 2:
            // the title shows the number of invalid fields
            String title = this.getText(StringIds.card_details_dialog_validation_title) + " (" + this.errorCount + ")";
            ((AlertDialog)dialog).setTitle(title);
            ((AlertDialog)dialog).setMessage(this.validationMessage);
            break;
        }


    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder;
        Dialog dialog;
        switch(id) {
        case 1:
            builder = new AlertDialog.Builder(this);
            // Dialog 1 asks whether to save the card. The back key cannot dismiss it, the positive
            // button goes to SaveCardConfirmListener, and the negative button only closes it.
            builder.setTitle(StringIds.my_card_save_card_details_dialog_title)
            .setMessage(StringIds.my_card_save_card_details_dialog_message)
            .setCancelable(false)
            .setPositiveButton(StringIds.my_card_save_card_details_dialog_positive,
                    new SaveCardConfirmListener(this))
                    .setNegativeButton(StringIds.my_card_save_card_details_dialog_negative, null);
            dialog = builder.create();
            break;

        case 2:
            builder = new AlertDialog.Builder(this);
            // the title shows the number of invalid fields
            String title = this.getText(StringIds.card_details_dialog_validation_title) + " (" + this.errorCount + ")";
            builder.setTitle(title)
            .setMessage(this.validationMessage)
            .setPositiveButton(StringIds.card_details_dialog_validation_positive,
                    null);
            dialog = builder.create();
            break;

            default:
                // Any other id falls back to the base class.
                dialog = super.onCreateDialog(id);
        }

        return dialog;
    }



    public void continueButtonPressed(View clicked) {
        Analytics.logEvent("BOCardDetailsDoneTap");

        CardDetailsValidation validation =
                new CardDetailsValidation(this);

        String  cn = this.cardNumberField.getText().toString();

        // A card number needs at least eight characters and a passing Luhn sum; the length test
        // runs first.
        final boolean isCardNumberValid = cn.length() >= 8
                && passesLuhnCheck(cn);

        // Each fault is a distinct bit value: 1 for the name, 2 for the number, 4 for the expiry
        // date, 8 for the start date and 16 for the security code.
        if (!isCardNumberValid)
            validation.addError(2); // invalid card number


        boolean isOnNameOnCardValid = 
            !HttpUtils.isEmpty(
                    this.nameOnCardField.getText().toString());

        if (!isOnNameOnCardValid)
            validation.addError(1); // missing name on card

        // These casts hold because the spinners are filled with String arrays.
        String expiryMonth = (String) this.endMonthSpinner
                .getSelectedItem();

        String expiryYear = (String) this.endYearSpinner
                .getSelectedItem();

        /*
         * check the expiry date is a valid month and year combination,
         * AND not before the current date.
         */
        boolean expiryDateValid = NumberUtils.isNumber(expiryMonth) &&
        NumberUtils.isNumber(expiryYear);

        // The placeholder, or any other entry that isNumber rejects, has already failed above.
        // Example with current month 6 of year Y: expiry 6/Y and 5/Y+1 pass, 5/Y fails, and any
        // earlier year fails.
        if (expiryDateValid) {
            // get and format the current month and year
            Integer currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
            Integer currentMonth = Integer.valueOf(new SimpleDateFormat("MM").format(new Date()));
            if ((Integer.valueOf(expiryYear)).compareTo(currentYear) == 0) {
                if ((Integer.valueOf(expiryMonth)).compareTo(currentMonth) < 0)
                    // reject if the expiry year is the same as current
                    // year, BUT the month is before current month
                    expiryDateValid = false;
            }
            else if ((Integer.valueOf(expiryYear)).compareTo(currentYear) <= 0)
                // reject if the expiry year is less than the current year
                expiryDateValid = false;
        }

        if (!expiryDateValid)
            validation.addError(4); // invalid expiry date

        String startMonth = (String) this.startMonthSpinner.getSelectedItem();
        String startYear = (String) this.startYearSpinner.getSelectedItem();
        boolean startDateValid = false;
        // The start date is optional. Two non-numeric parts mean no date was given and pass,
        // exactly one numeric part fails, and two numeric parts pass only when the date is not
        // after the current month. Example with current month 6 of Y: 6/Y and 12/Y-1 pass, while
        // 7/Y fails.
        if (NumberUtils.isNumber(startMonth) == NumberUtils
                .isNumber(startYear)) {
            if (!NumberUtils.isNumber(startMonth)) {
                // accept if both are invalid
                startDateValid = true;
            }
            else {
                Integer currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
                Integer currentMonth = Integer.valueOf(new SimpleDateFormat("MM").format(new Date()));
                // Both are valid, check that they are before current date
                if (Integer.valueOf(startYear).compareTo(currentYear) == 0) {
                    // Same year, check months
                    if (Integer.valueOf(startMonth).compareTo(currentMonth) <= 0) {
                        startDateValid = true;
                    }
                }
                else if (Integer.valueOf(startYear).compareTo(currentYear) < 0) {
                    // start year is previous to current year
                    startDateValid = true;
                }
            }
        }
        if (!startDateValid)
            validation.addError(8); // invalid start date

        // The security code must be exactly three or four digits.
        if (!this.securityCodeField.getText().toString().matches("[0-9]{3,4}")) {
            validation.addError(16); // invalid security code
        }

        // errors counts how many of the five flags are set. For example, a missing name plus a bad
        // security code gives 2, which dialog 2 shows in its title.
        if (!validation.isValid()) {
            this.validationMessage = validation.getMessage();
            int errors;

            if (validation.isValid())
                errors = 0;
            else {
                errors = 0;
                if (validation.hasError(1))
                    errors++;
                if (validation.hasError(2))
                    errors++;
                if (validation.hasError(4))
                    errors++;
                if (validation.hasError(8))
                    errors++;
                if (validation.hasError(16))
                    errors++;
            }

            this.errorCount = errors;
            showDialog(2);
            return;
        }

        // With the save box checked, the card is not returned here; dialog 1 takes over.
        if (this.saveDetailsCheckBox.isChecked()) {
            showDialog(1);
            return;
        }
        
        returnNewCard();
    }

    /**
     * Luhn checksum: every second digit from the right is doubled and the
     * digit sum must be a multiple of ten.
     */
    private static boolean passesLuhnCheck(String number) {
        // Example: 79927398713 has eleven digits. Doubling the digits at indices 9, 7, 5, 3 and 1
        // turns 1, 8, 3, 2, 9 into 2, 7, 6, 4, 9, after subtracting 9 from results above 9. The
        // total is 70, so the number passes.
        char[] chars = number.toCharArray();
        int[] digits = new int[chars.length];
        for (int i = 0; i < chars.length; i++) {
            digits[i] = Character.getNumericValue(chars[i]);
        }
        // Doubling starts at the second digit from the right, so the check digit itself is never
        // doubled.
        for (int i = digits.length - 2; i >= 0; i -= 2) {
            digits[i] *= 2;
            if (digits[i] > 9) {
                digits[i] -= 9;
            }
        }
        int sum = 0;
        for (int i = 0; i < digits.length; i++) {
            sum += digits[i];
        }
        return sum % 10 == 0;
    }

    final void returnNewCard() {
        // The card data goes into the shared CardDetailsNew instance, not into the result intent.
        CardDetailsNew card = CardDetailsNew
                .getInstance();
        card.setNameOnCard(this.nameOnCardField.getText().toString());
        card.setCardNumber(this.cardNumberField.getText());
        this.cardNumberField.setText("");

        // A placeholder selection leaves the matching card field unset. Every other entry is
        // numeric text, so Integer.valueOf succeeds.
        if (hasSelection(this.startMonthSpinner))
            card.setStartMonth(Integer.valueOf(this.startMonthSpinner
                    .getSelectedItem().toString()));

        if (hasSelection(this.startYearSpinner))
            card.setStartYear(Integer.valueOf(this.startYearSpinner
                    .getSelectedItem().toString()));

        if (hasSelection(this.endMonthSpinner))
            card.setExpiryMonth(Integer.valueOf(this.endMonthSpinner
                    .getSelectedItem().toString()));

        if (hasSelection(this.endYearSpinner))
            card.setExpiryYear(Integer.valueOf(this.endYearSpinner
                    .getSelectedItem().toString()));

        // The issue number is set only when some text was entered.
        boolean isIssueValid = !HttpUtils.isEmpty(this.issueNumberField
                .getText()
                .toString());
        if (isIssueValid)
            card.setIssueNumber(this.issueNumberField.getText().toString());

        card.setSecurityCode(this.securityCodeField.getText().toString());
        
        final boolean willSaveCardInfo = this.saveDetailsCheckBox.isChecked();
        card.setSaveDetails(willSaveCardInfo);
        
        Intent returnIntent = new Intent();
        returnIntent.putExtra("EXTRA_CARD_IDENTIFIER",
                "NEW_CARD_IDENTIFIER");
        // The caller receives result code 5 and the EXTRA_CARD_IDENTIFIER value, while the card
        // data itself stays in CardDetailsNew.
        setResult(
                5,
                returnIntent);
        finish();
    }

    private static boolean hasSelection(Spinner sp) {
        // This is a reference comparison against SEPARATOR; see the note on that field.
        return sp.getSelectedItem() != SEPARATOR;
    }

    @Override
    protected void onDestroy() {
        // clear the entered card number
        this.cardNumberField.setText("");
        super.onDestroy();
    }
}

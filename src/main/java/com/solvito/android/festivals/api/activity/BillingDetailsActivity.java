/*
 * Edits the billing address of the account. onStart binds a FringeServiceConnection; once
 * onConnected fires, the activity registers an AccountInfoHandler with the account manager and
 * asks it to fetch the account details, and showAccountInfo fills the form with those details. The
 * country spinner is built from a list of CountryInfo passed in the launching intent, and a
 * country requested before the spinner has entries is deferred through pendingCountry. Continue is
 * enabled only while every required field has text. Pressing it hands a SaveBillingDetailsTask to
 * the connection, and onStop removes the handler and unbinds.
 */
package com.solvito.android.festivals.api.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.ticketpurchase.AccountManager;
import com.solvito.android.festivals.api.ticketpurchase.ConnectedListener;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;
import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;
import com.solvito.android.festivals.api.ticketpurchase.model.CountryInfo;
import com.solvito.android.ui.activity.SolvitoBaseActivity;
import com.solvito.util.Logger;
import com.solvito.util.StringUtil;

import java.util.Arrays;
import java.util.List;

import unnamed.HttpUtils;

public class BillingDetailsActivity extends
        SolvitoBaseActivity implements ConnectedListener {

    private static final String TAG = Logger.makeTag("festivals-lib",
            BillingDetailsActivity.class);

    EditText forenameField;
    EditText surnameField;
    EditText address1Field;
    EditText address2Field;
    EditText cityField;
    EditText countyField;
    EditText postcodeField;
    Spinner countrySpinner;

    private Button continueButton;

    /**
     * Set from the account in showAccountInfo and compared back against the account in
     * isUnchanged.
     */
    String countryCode;

    /**
     * Country name asked for before the spinner had any entries; initViews applies it once the
     * list is filled and then clears it.
     */
    private String pendingCountry;

    /** List of all required fields, also used in form validation */
    private List<EditText> requiredFields;

    /**
     * Account as last passed to showAccountInfo; isUnchanged dereferences it, so it must be set
     * before that call.
     */
    AccountInfo accountInfo;

    private FringeServiceConnection connection =
            new FringeServiceConnection();

    private List countries;

    /**
     * The same instance is added to the account manager in onConnected and removed in onStop, so
     * those two calls must use this one object.
     */
    Handler handler = new AccountInfoHandler(this);

    /**
     * Fills the form with the billing details stored in the account.
     */
    final void showAccountInfo(AccountInfo info) {
        this.accountInfo = info;
        this.forenameField.setText(info.getForename());
        this.surnameField.setText(info.getSurname());
        this.address1Field.setText(info.getAddressLine1());
        this.address2Field.setText(info.getAddressLine2());
        this.cityField.setText(info.getCity());
        this.countyField.setText(info.getCounty());
        this.postcodeField.setText(info.getPostcode());
        this.countryCode = info.getCountryCode();
        String country = info.getCountry();
        if (!HttpUtils.isEmpty(country)) {
            selectCountry(country);
        }
    }

    @Override
    protected final String getActionBarTitle() {
        return getString(StringIds.register_billing_screen_title);
    }

    @Override
    protected final void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // initViews calls countries.size(), so this extra must be present and loaded by the time
        // initViews runs.
        countries = (List) getIntent().getSerializableExtra(
                "EXTRA_BILLING_COUNTRIES");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected final void initViews() {
        super.initViews();

        setContentView(LayoutIds.register_billing_details_activity);

        this.forenameField = (EditText) findViewById(
                FestivalViewIds.register_billing_details_screen_forname);
        this.surnameField = (EditText) findViewById(
                FestivalViewIds.register_billing_details_screen_surname);
        this.address1Field = (EditText) findViewById(
                FestivalViewIds.register_billing_details_screen_addr1);
        this.address2Field = (EditText) findViewById(
                FestivalViewIds.register_billing_details_screen_addr2);
        this.cityField = (EditText) findViewById(
                FestivalViewIds.register_billing_details_screen_city);
        this.countyField = (EditText) findViewById(
                FestivalViewIds.register_billing_details_screen_county);
        this.postcodeField = (EditText) findViewById(
                FestivalViewIds.register_billing_details_screen_postcode);
        countrySpinner = (Spinner) findViewById(
                FestivalViewIds.register_billing_details_screen_list_country);



        continueButton = (Button) findViewById(
                FestivalViewIds.register_billing_details_screen_continue);

        // The mandatory fields; they are watched for changes and
        // must all be filled in before continuing
        requiredFields = Arrays.asList(forenameField,
                surnameField, address1Field, cityField, countyField,
                postcodeField);

        /*
         * fill the countries spinner with the list of available countries,
         * if the list isn't empty. Select "United Kingdom" as the default
         * option, unless that's not a selectable country - in which case
         * the first option in the list is used.
         */
        int defCountry = 0;
        // Example: for [France, United Kingdom, Spain], defCountry ends as 1. Without a match it
        // stays 0, and if the name appears twice the later index wins. An empty list installs no
        // adapter, so the spinner stays empty and later selectCountry calls only store the name in
        // pendingCountry.
        int cSize = countries.size();
        if (cSize != 0) {
            String[] spinnerArray = new String[cSize];
            for (int i = 0; i < cSize; i++) {
                spinnerArray[i] = ((CountryInfo) countries.get(i)).getName();
                if (((CountryInfo) countries.get(i)).getName().equals(
                        "United Kingdom")) {
                    defCountry = i;
                }
            }

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                    this, LayoutIds.list_counties, spinnerArray);

            countrySpinner
                    .setAdapter(spinnerArrayAdapter);
            spinnerArrayAdapter.setDropDownViewResource(LayoutIds.list_countries_dropdown);

            // A country that arrived from showAccountInfo before the list was filled takes
            // precedence over the default, and it is cleared once applied.
            if (this.pendingCountry != null) {
                selectCountry(this.pendingCountry);
                this.pendingCountry = null;
            }
            else {
                countrySpinner.setSelection(defCountry);
            }
        }


        addFieldWatchers();
        updateContinueButton();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the handler added in onConnected before the connection is unbound; this calls
        // getService, so it expects the service to still be reachable at this point.
        this.connection.getService().getAccountManager().removeHandler(this.handler);

        this.connection.unbind();
    }

    @Override
    protected void onStart() {
        super.onStart();

        this.connection.bind(this, this);
    }

    @Override
    public final void onConnected() {
        AccountManager manager = this.connection.getService().getAccountManager();
        manager.addHandler(this.handler);
        // The handler is registered before the fetch, so it is already in place when the details
        // come back.
        manager.fetchAccountDetails();
    }

    private void addFieldWatchers() {
        // A single watcher instance is shared by all the required fields.
        TextWatcher watchListener = new RequiredFieldWatcher(this);
        for (EditText field : this.requiredFields) {
            field.addTextChangedListener(watchListener);
        }
    }

    final void updateContinueButton() {
        boolean shouldEnable = true;
        for (EditText field : this.requiredFields) {
            if (HttpUtils.isEmpty(field.getText())) {
                shouldEnable = false;
                break;
            }
        }
        this.continueButton.setEnabled(shouldEnable);
    }

    public void onClickContinueButton(View clickedView) {
        // The analytics event is logged only when the form differs from the loaded account; the
        // save task is handed over either way.
        if (!isUnchanged()) {
            Analytics.logEvent("BOBillingDetailsChanged");
        }
        this.connection.runWhenConnected(new SaveBillingDetailsTask(this,
                this.connection));
    }

    public final boolean isUnchanged() {
        // Compares each field with StringUtil.areEqual and stops at the first difference. It
        // dereferences accountInfo and the selected spinner item, so both must exist when it is
        // called.
        return StringUtil.areEqual(this.accountInfo
                .getForename(), this.forenameField.getText().toString())
                && StringUtil.areEqual(this.accountInfo
                .getSurname(), this.surnameField.getText().toString())
                && StringUtil.areEqual(this.accountInfo
                .getAddressLine1(), this.address1Field.getText().toString())
                && StringUtil.areEqual(this.accountInfo
                .getAddressLine2(), this.address2Field.getText().toString())
                && StringUtil.areEqual(this.accountInfo
                .getCity(), this.cityField.getText().toString())
                && StringUtil.areEqual(this.accountInfo
                .getCounty(), this.countyField.getText().toString())
                && StringUtil.areEqual(this.accountInfo
                .getPostcode(), this.postcodeField.getText().toString())
                && StringUtil.areEqual(this.accountInfo
                .getCountry(), this.countrySpinner.getSelectedItem()
                .toString())
                && StringUtil.areEqual(this.accountInfo
                .getCountryCode(), this.countryCode);
    }

    private void selectCountry(String countryName) {
        // If the spinner has no entries yet, the name is kept in pendingCountry for initViews. A
        // name missing from a non-empty list leaves the selection unchanged.
        synchronized (countrySpinner) {
            // Matches each item by the text the spinner shows, which is the CountryInfo name, and
            // selects the first equal one.
            final int count = this.countrySpinner.getCount();
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    final String readName = this.countrySpinner.getItemAtPosition(i).toString();
                    if (readName.equals(countryName)) {
                        this.countrySpinner.setSelection(i);
                        return;
                    }
                }
            }
            else {
                this.pendingCountry = countryName;
            }
        }
    }

}

/*
 * Copies the billing form into the activity's AccountInfo and hands it to the account manager for
 * sending. The task reads the activity's fields and views directly, so it has to run while that
 * activity and its views still exist. It dereferences connection.getService() without a check, so
 * it relies on the service being bound. The details are only written into the account; the outcome
 * arrives later through the account manager's handler, not from run.
 */
package com.solvito.android.festivals.api.activity;

import android.app.Activity;

import com.solvito.android.festivals.api.ticketpurchase.AccountManager;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;
import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;
import com.solvito.android.festivals.api.ticketpurchase.model.CountryInfo;

import java.util.List;

/**
 * Run by BillingDetailsActivity's Continue once the service is bound. Unchanged details close the
 * screen at once; changed ones go into the account and to the box office customer through
 * AccountManager.refreshAccount, whose answer (message 6 or -1) reaches AccountInfoHandler.
 */
final class SaveBillingDetailsTask implements Runnable {

    private final BillingDetailsActivity activity;
    private final FringeServiceConnection connection;

    SaveBillingDetailsTask(BillingDetailsActivity activity, FringeServiceConnection connection) {
        this.activity = activity;
        this.connection = connection;
    }

    @Override
    public void run() {
        // Nothing is sent when nothing changed; the caller just gets RESULT_OK.
        if (activity.isUnchanged()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        // The activity's own AccountInfo is changed in place, so the activity sees the new values
        // as well.
        AccountInfo info = activity.accountInfo;
        info.setForename(activity.forenameField.getText().toString());
        info.setSurname(activity.surnameField.getText().toString());
        info.setAddressLine1(activity.address1Field.getText().toString());
        info.setAddressLine2(activity.address2Field.getText().toString());
        info.setCity(activity.cityField.getText().toString());
        info.setCounty(activity.countyField.getText().toString());
        info.setPostcode(activity.postcodeField.getText().toString());
        // getSelectedItem is null when the spinner has no items; country and country code then
        // keep their old values.
        Object country = activity.countrySpinner.getSelectedItem();
        if (country != null) {
            info.setCountry(country.toString());
            // The code is looked up by the spinner's position in the EXTRA_BILLING_COUNTRIES list,
            // so that list must be in the spinner's item order. For example, position 2 takes the
            // id of the list's third CountryInfo.
            List countries = (List) activity.getIntent().getSerializableExtra("EXTRA_BILLING_COUNTRIES");
            info.setCountryCode(((CountryInfo) countries.get(
                    activity.countrySpinner.getSelectedItemPosition())).getId());
        }
        // setAccountInfo comes before refreshAccount so the refresh carries the edited details.
        AccountManager manager = connection.getService().getAccountManager();
        manager.setAccountInfo(info);
        manager.refreshAccount();
    }
}

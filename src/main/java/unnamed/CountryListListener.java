/*
 * Callback receiving a list of CountryInfo entries.
 */
package unnamed;

import com.solvito.android.festivals.api.ticketpurchase.model.CountryInfo;

import java.util.ArrayList;

public interface CountryListListener {
    void onCountries(ArrayList<CountryInfo> countries);
}

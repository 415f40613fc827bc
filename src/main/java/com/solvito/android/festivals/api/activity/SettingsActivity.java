/*
 * Shows the auto-login and location settings and saves the auto-login choice when the screen loses
 * the foreground. initViews inflates the layout and binds the checkbox and location button. It
 * reveals the auto-login group only when the ticket purchase configuration flag is on. updateViews
 * fills both controls from CardSelectionStore and LocationStore, and runs both in initViews and in
 * onStart, so a location picked in LocationActivity shows on return. onPause logs the checkbox
 * state and stores it.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.configurator.Configurator;
import com.solvito.android.festivals.api.model.CardSelectionStore;
import com.solvito.android.ui.activity.SolvitoBaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.LocationStore;

/**
 * Activity to collect the settings for the application
 */
public class SettingsActivity extends SolvitoBaseActivity {

    private CheckBox autoLoginBox;
    private Button locationButton;

    @Override
    protected final String getActionBarTitle() {
        return getString(R.string.settings_activity_title);
    }

    @Override
    protected final void initViews() {
        super.initViews();

        setContentView(R.layout.settings_activity);

        autoLoginBox = (CheckBox) findViewById(R.id.settings_activity_auto_login);
        locationButton = (Button) findViewById(R.id.settings_activity_button_location);

        View loginGroup = findViewById(R.id.settings_auto_login_group);
        // The group is only ever made visible here; when the flag is off it keeps whatever
        // visibility the layout gives it.
        if (Configurator.getInstance().isEnabled("configuration.enable_ticket_purchase")) {
            loginGroup.setVisibility(View.VISIBLE);
        }

        updateViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.startSession(this);
        // Runs again after returning from LocationActivity, so the button text reflects a newly
        // chosen custom location.
        updateViews();
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.endSession(this);
    }

    private void updateViews() {
        CardSelectionStore cardStore = new CardSelectionStore(this);
        autoLoginBox.setChecked(cardStore.isAutoLoginEnabled());
        // A custom location name wins. Otherwise the button shows the default text when location
        // services are available, or the no-services message when they are not.
        if (LocationStore.hasCustomLocation()) {
            locationButton.setText(LocationStore.getCustomLocationName());
        } else {
            if (LocationStore.isLocationServiceAvailable(this)) {
                locationButton.setText(getText(R.string.settings_activity_location_text_default));
            } else {
                locationButton.setText(getText(R.string.settings_activity_location_text_no_location_services));

            }
        }
    }

    /**
     * Takes a View to match the click-handler signature. It opens LocationActivity, and onStart
     * refreshes the button when this screen comes back.
     */
    public void changeLocationClicked(View v) {
        startActivity(new Intent(this, LocationActivity.class));
    }

    @Override
    protected void onPause() {
        // The event is logged on every pause, whether or not the box was changed.
        Map<String, String> params = new HashMap<String, String>();
        params.put("AutologinState", autoLoginBox.isChecked() ? "YES" : "NO");
        Analytics.logEvent("BOSettingsAutoLoginChanged", params);

        CardSelectionStore cardStore = new CardSelectionStore(this);
        // Unticking auto-login drops both the saved login and the saved session before the flag is
        // stored as false.
        if (!autoLoginBox.isChecked()) {
            cardStore.clearSavedLogin();
            cardStore.clearSavedSession();
        }
        cardStore.setAutoLoginEnabled(autoLoginBox.isChecked());
        // The base onPause runs only after the store has been updated.
        super.onPause();
    }
}

/*
 * Lets the user pick how many tickets of one TicketType to buy with a wheel picker and returns the
 * count to the caller. initState builds the wheel adapter and restores ticket type, two-for-one
 * flag, count and maximum from saved state, or else from the launching intent. initViews then
 * binds the wheel to that state and fills in the price and the information panel. Scrolling
 * disables Done until the wheel stops and the new count is checked against the maximum. Done, and
 * Back when the count is within the limit, put EXTRA_TICKET_COUNT on the launching intent and
 * finish with RESULT_OK.
 */
package com.solvito.android.festivals.api.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.ticketpurchase.model.TicketType;

import java.text.NumberFormat;
import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

import unnamed.PickerWheelAdapter;

public class TicketQuantityActivity extends TicketPurchaseBaseActivity
    implements OnWheelScrollListener {

    /**
     * Prices are always formatted as UK currency, whatever the device locale.
     */
    private final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.UK);

    //-- Spec Vars ------------------------------------------------------------

    private int quantity;
    private TicketType ticketType;
    private boolean twoForOne;
    /**
     * Inclusive upper limit; it defaults to TicketQuantityWheelAdapter.MAX_COUNT when no extra
     * supplies it.
     */
    private int maxQuantity;

    //-- View Vars ------------------------------------------------------------

    private View headerView;
    private WheelView wheelView;
    private PickerWheelAdapter pickerAdapter;
    private TextView fullPriceView;
    private TextView infoTitleView;
    private TextView infoDetailsView;

    //-- Init -----------------------------------------------------------------

    @Override
    protected final int getTitleResId() {
        // getActivityTitle below does not call this; the title comes from the ticket type instead.
        return -1;
    }

    @Override
    protected final String getActivityTitle() {
        // Reads ticketType, so restoreState must have run first.
        return ticketType.getDescription();
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.price_band;
    }

    @Override
    protected final int getButtonTextResId() {
        return R.string.ticket_purchase_done;
    }

    @Override
    protected final void initState(Bundle extras) {
        super.initState(extras);

        pickerAdapter = new TicketQuantityWheelAdapter(this, this);
        pickerAdapter.setItemResource(R.layout.ticket_quantity_picker_view);
        pickerAdapter.setItemTextResource(R.id.ticket_quantity_picker_view_text);

        // Saved state takes precedence over the intent, so a count picked before a configuration
        // change is kept rather than reset to the caller's value.
        if (extras != null) {
            restoreState(extras);
        } else {
            // do we have extras?
            Intent intent = getIntent();
            if (intent != null) {
                extras = intent.getExtras();
                if (extras != null) {
                    restoreState(extras);
                }
            }
        }
    }

    private boolean isWithinLimit(int qty) {
        // Inclusive with no lower bound: with maxQuantity 6, counts 0 to 6 pass and 7 fails.
        return qty <= maxQuantity;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("EXTRA_TICKET_TYPE", ticketType);
        outState.putBoolean("EXTRA_PERFORMANCE_IS_TWO_FOR_ONE", twoForOne);
        outState.putInt("EXTRA_TICKET_COUNT", quantity);
        outState.putInt("EXTRA_MAX_TICKET_QUANTITY_ALLOWED", maxQuantity);
    }

    private void restoreState(Bundle extras) {
        ticketType = (TicketType) extras.getSerializable("EXTRA_TICKET_TYPE");
        if (ticketType == null) {
            // Without a ticket type the activity stops here, since initViews and the title both
            // read it.
            throw new IllegalStateException("we require TicketType state being set using the " +
                    "bundle extra EXTRA_TICKET_TYPE ");
        }
        twoForOne = extras.getBoolean("EXTRA_PERFORMANCE_IS_TWO_FOR_ONE");
        // The count defaults to 0 and the maximum to the adapter's MAX_COUNT when the extras are
        // absent.
        quantity = extras.getInt("EXTRA_TICKET_COUNT", 0);
        maxQuantity = extras.getInt("EXTRA_MAX_TICKET_QUANTITY_ALLOWED", TicketQuantityWheelAdapter.MAX_COUNT);
    }

    @Override
    protected final void initViews() {
        super.initViews();

        wheelView = (WheelView) findViewById(R.id.price_band_picker);
        fullPriceView = (TextView) findViewById(R.id.price_band_full_price_value);
        headerView = findViewById(R.id.price_band_header_title);
        infoTitleView = (TextView) findViewById(R.id.price_band_ticket_info_title);
        infoDetailsView = (TextView) findViewById(R.id.price_band_ticket_info_details);

        wheelView.setViewAdapter(pickerAdapter);
        wheelView.setVisibleItems(pickerAdapter.getVisibleItemCount());
        wheelView.addScrollingListener(this);
        wheelView.setCenterDrawable(R.drawable.wheel_highlight_leftarrow);

        // The wheel index is the count itself; setCurrentItem here and getCurrentItem in
        // onScrollingFinished use the same number.
        wheelView.setCurrentItem(quantity);

        // set price
        fullPriceView.setText(ticketType.formatPrice(currencyFormat) + " each");

        headerView.setVisibility(View.GONE);

        int infoTitleStringId;
        int infoDetailsStringId;

        // Full price is checked first, then general concession, then the code "FA"; any other type
        // falls back to the generic concession text.
        if (ticketType.isFullPrice()) {
            infoTitleStringId = R.string.ticket_quantity_bottom_panel_full_price_title;
            infoDetailsStringId = R.string.ticket_quantity_bottom_panel_full_price_description;
        } else if (ticketType.isGeneralConcession()) {
            infoTitleStringId = R.string.ticket_quantity_bottom_panel_concession_general_title;
            infoDetailsStringId = R.string.ticket_quantity_bottom_panel_concession_general_description;
        } else if ("FA".equals(ticketType.getCode())) {
            infoTitleStringId = R.string.ticket_quantity_bottom_panel_concession_family_ticket_title;
            infoDetailsStringId =
                R.string.ticket_quantity_bottom_panel_concession_family_ticket_description;
        } else {
            infoTitleStringId = R.string.ticket_quantity_bottom_panel_concession_other_title;
            infoDetailsStringId = R.string.ticket_quantity_bottom_panel_concession_other_description;
        }

        infoTitleView.setText(infoTitleStringId);
        infoDetailsView.setText(infoDetailsStringId);
    }

    //-- Lifecycle ------------------------------------------------------------

    @Override
    public void onStart() {
        super.onStart();
        Analytics.startSession(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.endSession(this);
    }

    //-- TicketPurchaseBaseActivity Methods -----------------------------------

    @Override
    protected final void onPurchaseClicked() {
        Analytics.logEvent("BOTicketQuantitySelected");

        Intent intent = getIntent();
        // Reuses the launching intent, so the caller gets back its own extras plus the chosen
        // count.
        intent.putExtra("EXTRA_TICKET_COUNT", quantity);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    //-- Wheel listener methods -----------------------------------------------

    @Override
    public final void onScrollingFinished(WheelView wheel) {
        // Done is enabled only while the new count is within maxQuantity.
        quantity = wheel.getCurrentItem();
        setButtonEnabled(isWithinLimit(quantity));
    }

    @Override
    public final void onScrollingStarted(WheelView wheel) {
        // Done stays disabled until the next call to onScrollingFinished() checks the limit again.
        setButtonEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // The base onBackPressed is not called. Back finishes with the chosen count when it is
        // within the limit; otherwise the screen stays open.
        if (isWithinLimit(quantity)) {
            onPurchaseClicked();
        }
    }
}

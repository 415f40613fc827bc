/*
 * Base for ticket purchase screens that share one action button and an address formatter.
 * Subclasses supply the title, layout and button text resource ids. initViews inflates the layout
 * and, if it contains the shared button id, labels the button and routes its clicks through
 * onClick to onPurchaseClicked. setButtonEnabled lets subclasses toggle that button, and
 * formatAddress joins the parts of a PostalAddress into one upper-case line.
 */
package com.solvito.android.festivals.api.activity;

import android.view.View;
import android.widget.Button;

import com.solvito.android.festivals.api.R;
import com.solvito.android.ui.activity.SolvitoFragmentActivity;

import unnamed.HttpUtils;
import unnamed.PostalAddress;

/**
 * The base activity to be used when purchasing tickets.
 */
public abstract class TicketPurchaseBaseActivity extends SolvitoFragmentActivity
        implements View.OnClickListener {

    private static final String LOG_TAG =
        com.solvito.util.Logger.makeTag("festivals-lib", TicketPurchaseBaseActivity.class);

    /**
     * Button to trigger the action, e.g. "Purchase Ticket" or "Done".
     */
    protected Button ticketButton;

    @Override
    protected String getActivityTitle() {
        // Subclasses without a title resource can override this instead of relying on
        // getTitleResId.
        return getString(getTitleResId());
    }

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(getLayoutResId());

        ticketButton = (Button) findViewById(R.id.ticket_purchase_activity_button);
        // Layouts without this button are allowed; the null checks here and in setButtonEnabled
        // keep them working.
        if (ticketButton != null) {
            ticketButton.setText(getButtonTextResId());
            ticketButton.setOnClickListener(this);
        }
    }

    protected final void setButtonEnabled(boolean enabled) {
        if (ticketButton != null) {
            ticketButton.setEnabled(enabled);
        }
    }

    //-- View.OnClickListener methods -----------------------------------------

    @Override
    public void onClick(View view) {
        // Every click this listener receives goes to onPurchaseClicked; the clicked view is not
        // inspected.
        onPurchaseClicked();
    }

    //-- Protected Methods ----------------------------------------------------

    /**
     * Subclasses should override this when their button is clicked.
     */
    protected void onPurchaseClicked() {
        // no-op
    }

    //-- Abstract/public ------------------------------------------------------

    /**
     * Resource identifiers for the title, the layout and the button text.
     */
    protected abstract int getTitleResId();
    protected abstract int getLayoutResId();
    protected abstract int getButtonTextResId();

    //-- Static ---------------------------------------------------------------

    public static String formatAddress(PostalAddress address) {
        // Skips empty parts. Line1, line2 and town are joined with ", ", but the postcode gets a
        // single space before it, and a separator is only added once the builder already holds
        // text. For example, line1 "a", an empty line2, town "b" and postcode "c" give "A, B C";
        // all parts empty give an empty string.
        StringBuilder formatted = new StringBuilder();
        if (!HttpUtils.isEmpty(address.getLine1())) {
            formatted.append(address.getLine1());
        }
        if (!HttpUtils.isEmpty(address.getLine2())) {
            if (!HttpUtils.isEmpty(formatted)) {
                formatted.append(", ");
            }
            formatted.append(address.getLine2());
        }
        if (!HttpUtils.isEmpty(address.getTown())) {
            if (!HttpUtils.isEmpty(formatted)) {
                formatted.append(", ");
            }
            formatted.append(address.getTown());
        }
        if (!HttpUtils.isEmpty(address.getPostcode())) {
            if (!HttpUtils.isEmpty(formatted)) {
                formatted.append(" ");
            }
            formatted.append(address.getPostcode());
        }
        // toUpperCase uses the default locale.
        return formatted.toString().toUpperCase();
    }
}

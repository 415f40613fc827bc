/*
 * Holds the purchase state for one performance. ticketTypes and counts run in parallel: counts[i]
 * is the number chosen of ticketTypes[i], and both are kept in the saved state across recreation.
 * onStart binds the service; onConnected registers one handler with the performance, account and
 * purchase managers and asks for data. YourPurchaseHandler passes each answer to the package-level
 * methods here. Buy goes through onPurchaseClicked, the confirm dialog, an optional security-code
 * dialog and startPurchase. The basket answer reaches onBasketReady, which submits payment, and
 * onPaymentCompleted swaps in the confirmation layout and asks for the order summary.
 * purchaseCompleted turns Buy into Finish and softens later errors.
 */
package com.solvito.android.festivals.api.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.model.CardDetailsNew;
import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.Place;
import com.solvito.android.festivals.api.model.Ticket;
import com.solvito.android.festivals.api.model.TicketGroup;
import com.solvito.android.festivals.api.ticketpurchase.ConnectedListener;
import com.solvito.android.festivals.api.ticketpurchase.FringeService;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;
import com.solvito.android.festivals.api.ticketpurchase.PurchaseManager;
import com.solvito.android.festivals.api.ticketpurchase.model.AccountInfo;
import com.solvito.android.festivals.api.ticketpurchase.model.Basket;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderLine;
import com.solvito.android.festivals.api.ticketpurchase.model.OrderSummary;
import com.solvito.android.festivals.api.ticketpurchase.model.SavedCardInfo;
import com.solvito.android.festivals.api.ticketpurchase.model.TicketType;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.PostalAddress;
import unnamed.SyncHelper;

/**
 * The purchase hub for one performance (PERFORMANCE_EXTRA): the ticket types with the count chosen
 * of each (one price band per purchase), the billing details, the card, the totals and Buy. Buy
 * makes a basket of the tickets through PurchaseManager and pays for it with the chosen card; the
 * screen then shows the confirmed order.
 */
public class YourPurchaseActivity extends TicketPurchaseBaseActivity implements ConnectedListener {

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult.
     */
    private static final int REQUEST_QUANTITY = 1;
    private static final int REQUEST_BILLING = 2;
    private static final int REQUEST_CARD = 3;

    /**
     * Ids of the managed dialogs built in onCreateDialog and refreshed in onPrepareDialog.
     */
    private static final int DIALOG_PROGRESS = 1;
    private static final int DIALOG_ERROR = 2;
    private static final int DIALOG_CONFIRM = 3;
    private static final int DIALOG_CHANGE_PRICE_BAND = 4;
    private static final int DIALOG_SECURITY_CODE = 5;

    /**
     * Prices are always formatted as UK currency, whatever the device locale.
     */
    private final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.UK);
    /**
     * Bound in onStart and unbound in onStop. Only onStop checks getService for null; the other
     * callers run after onConnected.
     */
    private final FringeServiceConnection connection = new FringeServiceConnection();
    /**
     * This one handler is added to all three managers in onConnected and removed from each in
     * onStop, so answers stop while the screen is stopped.
     */
    private final Handler handler = new YourPurchaseHandler(this);

    private Performance performance;
    private ArrayList<TicketType> ticketTypes = new ArrayList<TicketType>();
    /**
     * Empty until ticket types arrive, matching the empty ticketTypes, so the loops over both do
     * nothing before then.
     */
    private int[] counts = new int[0];
    /**
     * Country entries for the billing screen, fetched once per connection while still empty.
     */
    private ArrayList countries = new ArrayList();
    private ArrayList<SavedCardInfo> savedCards = new ArrayList<SavedCardInfo>();
    private AccountInfo accountInfo;
    private SavedCardInfo selectedCard;
    private String securityCode;
    private String progressMessage;
    private String errorMessage;
    /**
     * A count chosen for a type of another price band, kept while the change-price-band dialog
     * asks.
     */
    private int pendingTypeIndex;
    private int pendingCount;
    /**
     * Set once payment completes. After that, Buy closes the screen and a failed request only
     * shows a toast.
     */
    private boolean purchaseCompleted;

    private ViewGroup ticketOptions;
    private TextView billingView;
    private TextView cardView;
    private TextView subTotalView;
    private TextView bookingFeeView;
    private TextView discountView;
    private TextView totalView;

    //-- Init -----------------------------------------------------------------

    @Override
    protected final int getTitleResId() {
        return StringIds.your_purchase_title;
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutIds.your_purchase;
    }

    @Override
    protected final int getButtonTextResId() {
        return StringIds.your_purchase_purchase;
    }

    @Override
    protected final void initState(Bundle savedInstanceState) {
        super.initState(savedInstanceState);
        // The performance always comes from the intent. Restored types make onConnected skip
        // refetching them, so counts chosen before recreation are kept.
        performance = (Performance) getIntent().getSerializableExtra("PERFORMANCE_EXTRA");
        if (savedInstanceState != null) {
            ticketTypes = (ArrayList<TicketType>) savedInstanceState.getSerializable("ticketTypes");
            counts = savedInstanceState.getIntArray("counts");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ticketTypes", ticketTypes);
        outState.putIntArray("counts", counts);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        ticketOptions = (ViewGroup) findViewById(FestivalViewIds.your_purchase_container_ticket_options);
        billingView = (TextView) findViewById(FestivalViewIds.your_purchase_billing_details);
        cardView = (TextView) findViewById(FestivalViewIds.your_purchase_card_details);
        subTotalView = (TextView) findViewById(FestivalViewIds.your_purchase_sub_total);
        bookingFeeView = (TextView) findViewById(FestivalViewIds.your_purchase_booking_fee);
        discountView = (TextView) findViewById(FestivalViewIds.your_purchase_discount);
        totalView = (TextView) findViewById(FestivalViewIds.your_purchase_total);
        // Draws rows from restored types, or nothing until showTicketTypes runs.
        showPerformance();
        showTicketOptions();
        billingView.setText(StringIds.your_purchase_enter_billing_details);
        cardView.setText(StringIds.your_purchase_enter_card_details);
    }

    private void showPerformance() {
        SyncHelper data = SyncHelper.getInstance();
        // Either may be missing from the local data; the name then shows as blank.
        Event event = data.getEvent(performance.getEventId());
        Place place = data.getPlace(performance.getPlaceId());
        ((TextView) findViewById(FestivalViewIds.purchase_event_name)).setText(event == null ? "" : event.name);
        ((TextView) findViewById(FestivalViewIds.purchase_performance_place)).setText(place == null ? "" : place.name);
        // Formatted in Configuration's time zone, not the device's, so the shown time does not
        // move with the phone's zone.
        SimpleDateFormat format = new SimpleDateFormat("EEE d MMM yyyy, HH:mm", Locale.UK);
        format.setTimeZone(Configuration.getTimeZone());
        ((TextView) findViewById(FestivalViewIds.purchase_performance_datetime)).setText(
                performance.getStartDate() == null ? "" : format.format(performance.getStartDate()));
    }

    //-- Lifecycle ------------------------------------------------------------

    @Override
    public void onStart() {
        super.onStart();
        Analytics.startSession(this);
        // Passes this as the ConnectedListener, so onConnected runs once the service is bound.
        connection.bind(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.endSession(this);
        // The service is null if binding never completed, and then there is no handler to remove.
        FringeService service = connection.getService();
        if (service != null) {
            service.getPerformanceManager().removeHandler(handler);
            service.getAccountManager().removeHandler(handler);
            service.getPurchaseManager().removeHandler(handler);
        }
        connection.unbind();
    }

    /**
     * Registers for the answers, then asks for what is not known yet; the account and the saved
     * cards come from the account's cache once fetched.
     */
    @Override
    public final void onConnected() {
        FringeService service = connection.getService();
        service.getPerformanceManager().addHandler(handler);
        service.getAccountManager().addHandler(handler);
        service.getPurchaseManager().addHandler(handler);
        // Types are refetched only when none are held; account details and saved cards are asked
        // for on every connection.
        if (ticketTypes.isEmpty()) {
            service.getPerformanceManager().fetchPerformance(performance);
        }
        service.getAccountManager().fetchAccountDetails();
        service.getAccountManager().fetchSavedCards();
        if (countries.isEmpty()) {
            service.getAccountManager().fetchCountries();
        }
    }

    //-- Answers (YourPurchaseHandler) ----------------------------------------

    final void showTicketTypes(List types) {
        // Counts reset to zero for every type, so a fresh answer discards any earlier choice.
        ticketTypes = new ArrayList<TicketType>(types);
        counts = new int[ticketTypes.size()];
        showTicketOptions();
        if (ticketTypes.isEmpty()) {
            Toast.makeText(this, StringIds.boxoffice_response_tickets_not_available, Toast.LENGTH_LONG).show();
        }
    }

    final void showBillingDetails(AccountInfo info) {
        accountInfo = info;
        // The county and country are not shown; only name, lines, city and postcode.
        billingView.setText(info.getForename() + " " + info.getSurname() + "\n"
                + formatAddress(new PostalAddress(info.getAddressLine1(), info.getAddressLine2(),
                        info.getCity(), info.getPostcode())));
    }

    final void setSavedCards(List cards) {
        savedCards = new ArrayList<SavedCardInfo>(cards);
    }

    final void setCountries(List list) {
        countries = new ArrayList(list);
    }

    final void showProgress(String message) {
        // The text is kept in a field because the dialog is reused and onPrepareDialog sets it
        // before each showing.
        progressMessage = message;
        showDialog(DIALOG_PROGRESS);
    }

    final void showPurchaseError(String message) {
        // The progress dialog is removed first so it does not cover the error.
        removeDialog(DIALOG_PROGRESS);
        errorMessage = message;
        showDialog(DIALOG_ERROR);
    }

    /**
     * A timeout (no message) or a basket the box office no longer knows.
     */
    final void onCartLost(String message) {
        // A null message gives the timeout text and any other gives the card-not-found text; the
        // message's own words are not shown.
        showPurchaseError(getString(message == null ? StringIds.boxoffice_response_timed_out
                : StringIds.error_dialog_message_card_not_found));
    }

    final void onRequestFailed(String message) {
        if (purchaseCompleted) {
            // the order is paid; only its summary could not be read
            Toast.makeText(this, StringIds.your_purchase_data_error, Toast.LENGTH_LONG).show();
        } else {
            showPurchaseError(message);
        }
    }

    /**
     * The box office made the basket: its totals are shown and it is paid for.
     */
    final void onBasketReady() {
        PurchaseManager manager = connection.getService().getPurchaseManager();
        // Basket amounts arrive as strings, and formatAmount leaves empty ones blank.
        Basket basket = manager.getPurchaseState().getTicket().getBasket();
        subTotalView.setText(getString(StringIds.your_purchase_subtotal, formatAmount(basket.getSubTotal())));
        bookingFeeView.setText(getString(StringIds.your_purchase_booking_fee, formatAmount(basket.getFeeTotal())));
        discountView.setText(getString(StringIds.your_purchase_discount, formatAmount(basket.getDiscountValue())));
        totalView.setText(getString(StringIds.your_purchase_total, formatAmount(basket.getTotal())));
        // Payment follows the basket at once, with no second confirmation.
        manager.submitPurchase();
    }

    /**
     * Paid: the screen turns into the order confirmation and the order's summary is asked for.
     */
    final void onPaymentCompleted() {
        removeDialog(DIALOG_PROGRESS);
        purchaseCompleted = true;
        Analytics.logEvent("BOPurchaseCompleted");
        PurchaseManager manager = connection.getService().getPurchaseManager();
        Ticket ticket = manager.getPurchaseState().getTicket();
        String transactionId = ticket.getTransactionId();
        // The order id is the text after the last colon: "X:Y:123" gives "123". Without a colon,
        // lastIndexOf gives -1 and the whole id is kept.
        String orderId = transactionId.substring(transactionId.lastIndexOf(':') + 1);

        // Replaces the whole layout, so the view fields found in initViews now point at detached
        // views; showPerformance must run after this to fill the new one.
        setContentView(LayoutIds.purchase_confirmed);
        getSupportActionBar().setTitle(StringIds.ticket_purchase_purchase_confirmed_title);
        showPerformance();
        ((TextView) findViewById(FestivalViewIds.orderidTextView)).setText(
                getString(StringIds.ticket_purchase_orderid, orderId));
        // The info tells whether the confirmation e-mail went out.
        ((TextView) findViewById(FestivalViewIds.infoTextView)).setText(ticket.isCheckedOut()
                ? StringIds.purchase_confirmed_info : StringIds.purchase_confirmed_info_no_confirmation);
        // The new layout's button replaces the field, so later changes reach the visible button.
        ticketButton = (Button) findViewById(FestivalViewIds.ticket_purchase_activity_button);
        ticketButton.setText(StringIds.ticket_purchase_finish);
        ticketButton.setOnClickListener(this);
        // The answer comes back through the handler to showOrderSummary or, on failure, to
        // onRequestFailed.
        manager.fetchOrderSummary(orderId);
    }

    final void showOrderSummary(OrderSummary summary) {
        // Counts tickets per display name, keeping first-seen order. Two tickets with band "A" and
        // concession "Adult" make one row, "A, Adult" with quantity 2; an empty band shows only
        // the concession.
        Map<String, Integer> quantities = new LinkedHashMap<String, Integer>();
        for (OrderLine line : summary.getOrderLines()) {
            for (OrderSummary.TicketInfo ticket : line.tickets) {
                String name = ticket.priceBand == null || ticket.priceBand.length() == 0
                        ? ticket.concession : ticket.priceBand + ", " + ticket.concession;
                Integer quantity = quantities.get(name);
                quantities.put(name, quantity == null ? 1 : quantity + 1);
            }
        }
        ViewGroup container = (ViewGroup) findViewById(FestivalViewIds.purchase_confirmed_ticket_order_line_container);
        // Cleared first so a repeated summary does not add duplicate rows.
        container.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (Map.Entry<String, Integer> entry : quantities.entrySet()) {
            View row = inflater.inflate(LayoutIds.purchase_confirmed_table_row, container, false);
            ((TextView) row.findViewById(FestivalViewIds.purchase_confirmed_table_row_name)).setText(entry.getKey());
            ((TextView) row.findViewById(FestivalViewIds.purchase_confirmed_table_row_quantity)).setText(
                    getString(StringIds.purchase_confirmed_quantity, entry.getValue()));
            container.addView(row);
        }
    }

    //-- Tickets --------------------------------------------------------------

    private void showTicketOptions() {
        ticketOptions.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < ticketTypes.size(); i++) {
            TicketType type = ticketTypes.get(i);
            View row = inflater.inflate(LayoutIds.view_ticket_selection_two_part_button, ticketOptions, false);
            // The row's index is stored in its tag for ticketTypeClicked to read.
            row.setTag(i);
            ((TextView) row.findViewById(FestivalViewIds.ticket_selection_view_title)).setText(
                    type.getDescription() + ", "
                    + (type.isFullPrice() ? getString(StringIds.ticket_quantity_full_price) : type.getCode())
                    + " " + type.formatPrice(currencyFormat));
            ((TextView) row.findViewById(FestivalViewIds.ticket_selection_view_value)).setText(
                    String.valueOf(counts[i]));
            ticketOptions.addView(row);
        }
        // Sum of price times count. For example, 2 × 10.00 plus 1 × 7.50 gives 27.50, shown as
        // both subtotal and total.
        BigDecimal subTotal = BigDecimal.ZERO;
        for (int i = 0; i < ticketTypes.size(); i++) {
            subTotal = subTotal.add(ticketTypes.get(i).getPrice().multiply(BigDecimal.valueOf(counts[i])));
        }
        // Fee and discount are known once the box office has made the basket.
        subTotalView.setText(getString(StringIds.your_purchase_subtotal, currencyFormat.format(subTotal)));
        bookingFeeView.setText("");
        discountView.setText("");
        totalView.setText(getString(StringIds.your_purchase_total, currencyFormat.format(subTotal)));
    }

    /**
     * A tap on a ticket type row picks its count; at most the tickets left, and never more than
     * one order may hold.
     */
    public void ticketTypeClicked(View row) {
        // The index set as the row's tag in showTicketOptions.
        int index = (Integer) row.getTag();
        TicketType type = ticketTypes.get(index);
        Intent intent = new Intent(this, TicketQuantityActivity.class);
        intent.putExtra("EXTRA_TICKET_TYPE", type);
        intent.putExtra("EXTRA_PERFORMANCE_IS_TWO_FOR_ONE", performance.isTwoForOne());
        intent.putExtra("EXTRA_TICKET_COUNT", counts[index]);
        // The cap is the smaller of tickets left and the wheel's top: 35 left gives 20, and 4 left
        // gives 4.
        intent.putExtra("EXTRA_MAX_TICKET_QUANTITY_ALLOWED",
                Math.min(type.getAvailable(), TicketQuantityWheelAdapter.MAX_COUNT));
        // The index comes back in the result so setCount knows which row to change.
        intent.putExtra("EXTRA_TYPE_INDEX", index);
        startActivityForResult(intent, REQUEST_QUANTITY);
    }

    /**
     * One purchase holds one price band: tickets of another band first ask to drop the others.
     */
    private void setCount(int index, int count) {
        // A positive count conflicts when another type with a different id already has tickets.
        // With 2 of band A chosen, choosing 1 of band B opens the dialog. A count of 0 never
        // conflicts, and types sharing an id can be mixed.
        for (int i = 0; i < ticketTypes.size(); i++) {
            if (count > 0 && counts[i] > 0 && ticketTypes.get(i).getId() != ticketTypes.get(index).getId()) {
                pendingTypeIndex = index;
                pendingCount = count;
                showDialog(DIALOG_CHANGE_PRICE_BAND);
                return;
            }
        }
        // Only reached with no conflict, so every type with tickets shares one id.
        counts[index] = count;
        showTicketOptions();
    }

    /**
     * Zeros every type whose id differs from the pending one, then calls setCount again, which now
     * finds no conflict and applies the pending count.
     */
    final void changePriceBand() {
        for (int i = 0; i < ticketTypes.size(); i++) {
            if (ticketTypes.get(i).getId() != ticketTypes.get(pendingTypeIndex).getId()) {
                counts[i] = 0;
            }
        }
        setCount(pendingTypeIndex, pendingCount);
    }

    private boolean hasTickets() {
        for (int count : counts) {
            if (count > 0) {
                return true;
            }
        }
        return false;
    }

    //-- Billing and card -----------------------------------------------------

    public void billingDetailsClicked(View view) {
        Intent intent = new Intent(this, BillingDetailsActivity.class);
        // Still empty if the countries answer has not arrived yet.
        intent.putExtra("EXTRA_BILLING_COUNTRIES", countries);
        startActivityForResult(intent, REQUEST_BILLING);
    }

    /**
     * With no saved card and no new card yet, the card form opens at once; otherwise the card list.
     */
    public void cardDetailsClicked(View view) {
        // Goes straight to the card form only when there is no saved card and no new card yet.
        if (savedCards.isEmpty() && !CardDetailsNew.hasCard()) {
            startActivityForResult(new Intent(this, CardDetailsCreationActivity.class), REQUEST_CARD);
            return;
        }
        Intent intent = new Intent(this, MyCardActivity.class);
        intent.putExtra("EXTRA_SAVED_CARD_LIST", savedCards);
        if (selectedCard != null) {
            intent.putExtra("EXTRA_CARD_CURRENTLY_SELECTED_TOKEN", selectedCard.getToken());
        }
        startActivityForResult(intent, REQUEST_CARD);
    }

    private void selectCard(String token) {
        // Reset first, so an unknown token leaves no card and the prompt text is shown.
        selectedCard = null;
        // The new-card marker picks the stored new card; the loop still runs and, if a saved card
        // had that token, it would win.
        if ("NEW_CARD_IDENTIFIER".equals(token)) {
            selectedCard = CardDetailsNew.getCard();
        }
        for (SavedCardInfo card : savedCards) {
            if (card.getToken().equals(token)) {
                selectedCard = card;
            }
        }
        // Cleared on every card change so a code entered for one card is never sent with another.
        securityCode = null;
        cardView.setText(selectedCard == null ? getString(StringIds.your_purchase_enter_card_details)
                : selectedCard.getTitle() + "  " + selectedCard.getExpiryDate());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case REQUEST_QUANTITY:
            if (resultCode == RESULT_OK) {
                // A missing extra reads as index 0, count 0.
                setCount(data.getIntExtra("EXTRA_TYPE_INDEX", 0), data.getIntExtra("EXTRA_TICKET_COUNT", 0));
            }
            break;
        case REQUEST_CARD:
            // 5: a new card from the card form, 6: a card chosen from the list
            if (resultCode == 5 || resultCode == 6) {
                selectCard(data.getStringExtra("EXTRA_CARD_IDENTIFIER"));
            }
            break;
        default:
            // billing details: the account answers again with the saved details on reconnection
            break;
        }
    }

    //-- Buy ------------------------------------------------------------------

    @Override
    protected final void onPurchaseClicked() {
        // Checked in order: finished, then tickets, billing and card. With tickets and billing
        // chosen but no card, only the card prompt shows.
        if (purchaseCompleted) {
            finish();
        } else if (!hasTickets()) {
            Toast.makeText(this, StringIds.your_purchase_select_ticket_type, Toast.LENGTH_SHORT).show();
        } else if (accountInfo == null) {
            Toast.makeText(this, StringIds.your_purchase_enter_billing_details, Toast.LENGTH_SHORT).show();
        } else if (selectedCard == null) {
            Toast.makeText(this, StringIds.your_purchase_enter_card_details, Toast.LENGTH_SHORT).show();
        } else {
            showDialog(DIALOG_CONFIRM);
        }
    }

    /**
     * A saved card whose security code the box office wants asks for it first.
     */
    final void onPurchaseConfirmed() {
        // New cards skip the prompt. A saved card needing the code is asked once per selection,
        // since the entered code is kept until the card changes.
        if (!(selectedCard instanceof CardDetailsNew) && selectedCard.isCv2Required() && securityCode == null) {
            showDialog(DIALOG_SECURITY_CODE);
        } else {
            startPurchase();
        }
    }

    final void onSecurityCodeEntered(String code) {
        // Three or four digits only: "123" and "1234" pass, while "12" or "12a" show a toast and
        // leave the dialog open.
        if (!code.matches("[0-9]{3,4}")) {
            Toast.makeText(this, StringIds.card_details_error_message_security_code, Toast.LENGTH_SHORT).show();
            return;
        }
        removeDialog(DIALOG_SECURITY_CODE);
        securityCode = code;
        startPurchase();
    }

    private void startPurchase() {
        Analytics.logEvent("BOPurchaseTap");
        // setPriceBand runs for each type with tickets, so the last such type sets it. setCount
        // keeps all such types on one id.
        Ticket ticket = new Ticket();
        ticket.setPerformance(performance);
        for (int i = 0; i < ticketTypes.size(); i++) {
            if (counts[i] > 0) {
                ticket.setPriceBand(ticketTypes.get(i));
                ticket.addTicketGroup(new TicketGroup(ticketTypes.get(i).getConcessionId(), counts[i]));
            }
        }
        PurchaseManager manager = connection.getService().getPurchaseManager();
        // The card is handed over first: the stored new card is cleared once the basket is made.
        manager.setPaymentCard(selectedCard, securityCode);
        manager.createBasket(ticket);
    }

    //-- Dialogs --------------------------------------------------------------

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DIALOG_PROGRESS:
            ProgressDialog progress = new ProgressDialog(this);
            // Cannot be cancelled, so the user waits for the box office's answer.
            progress.setCancelable(false);
            progress.setMessage(progressMessage);
            return progress;
        case DIALOG_ERROR:
            return new AlertDialog.Builder(this)
                    .setMessage(errorMessage)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        case DIALOG_CONFIRM:
            return new AlertDialog.Builder(this)
                    .setTitle(StringIds.your_purchase_dialog_confirm_title)
                    .setMessage(StringIds.your_purchase_dialog_confirm_message)
                    .setPositiveButton(StringIds.your_purchase_dialog_confirm_positive,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onPurchaseConfirmed();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        case DIALOG_CHANGE_PRICE_BAND:
            return new AlertDialog.Builder(this)
                    .setTitle(StringIds.your_purchase_dialog_change_price_band_title)
                    .setMessage(StringIds.your_purchase_dialog_change_price_band_desc)
                    .setPositiveButton(StringIds.your_purchase_dialog_change_price_band_positive,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    changePriceBand();
                                }
                            })
                    .setNegativeButton(StringIds.your_purchase_dialog_change_price_band_negative, null)
                    .create();
        case DIALOG_SECURITY_CODE:
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutIds.cvv_dialog);
            ((TextView) dialog.findViewById(FestivalViewIds.card_id)).setText(selectedCard.getTitle());
            dialog.findViewById(FestivalViewIds.card_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSecurityCodeEntered(((EditText) dialog.findViewById(FestivalViewIds.card_cvv))
                            .getText().toString());
                }
            });
            return dialog;
        default:
            // Any other id is left to the base activity.
            return super.onCreateDialog(id);
        }
    }

    /**
     * Managed dialogs are made once, so the changing texts are set before each showing.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        // Only the progress and error texts change between showings; the other dialogs keep what
        // onCreateDialog set.
        if (id == DIALOG_PROGRESS) {
            ((ProgressDialog) dialog).setMessage(progressMessage);
        } else if (id == DIALOG_ERROR) {
            ((AlertDialog) dialog).setMessage(errorMessage);
        }
    }

    private String formatAmount(String amount) {
        // "12.5" gives "£12.50" whatever the device locale; null or "" gives "".
        return amount == null || amount.length() == 0 ? "" : currencyFormat.format(new BigDecimal(amount));
    }
}

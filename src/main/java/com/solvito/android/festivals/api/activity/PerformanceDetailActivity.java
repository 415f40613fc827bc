/*
 * Shows one festival performance, with its dates, duration, price or offer price, deals and venue,
 * and starts ticket buying from that screen. loadEvent reads the performance from the intent,
 * looks up its place and event, and wraps it in a TicketAvailability. bindEventDetails then fills
 * the views from those objects, so loadEvent must already have run. A buy tap does one of three
 * things: it starts a purchase, it sends the user to login, or, while availability is unknown, it
 * marks the purchase pending and asks the connected service for availability, after which
 * handleTicketAvailability resumes or drops the purchase. The handler is registered with the
 * performance and account managers on each connection and removed in onStop.
 */
package com.solvito.android.festivals.api.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.ScreenClassLocator;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.configurator.Configurator;
import com.solvito.android.festivals.api.configurator.SearchConfig;
import com.solvito.android.festivals.api.configurator.SearchPerformanceListConfig;
import com.solvito.android.festivals.api.model.CardSelectionStore;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.Place;
import com.solvito.android.festivals.api.model.SpecialOffer;
import com.solvito.android.festivals.api.ticketpurchase.ConnectedListener;
import com.solvito.android.festivals.api.ticketpurchase.LoginAttemptLimiter;
import com.solvito.android.festivals.api.util.DisplayUtils;
import com.solvito.android.festivals.api.util.LoadingProgressDialog;
import com.solvito.android.festivals.api.util.PlannerUtils;
import com.solvito.android.festivals.api.view.ListingDetailButton;
import com.solvito.android.festivals.api.view.TicketAvailability;
import com.solvito.util.Logger;

import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LocationHelper;
import unnamed.SyncHelper;

public class PerformanceDetailActivity extends DetailCommonListingActivity
implements ConnectedListener {

    static final String LOG_TAG = Logger.makeTag("festivals-lib", PerformanceDetailActivity.class);

    /**
     * Built in loadEvent over the current performance and null until then, which is why
     * onPrepareOptionsMenu tests it before touching the menu; it decides the cancelled, free-entry
     * and normal price branches.
     */
    private TicketAvailability availability;

    // dialogs
    private LoadingProgressDialog loginDialog;

    // buttons
    protected ListingDetailButton buyTicketsButton;

    /**
     * Captured in onPrepareOptionsMenu, so it stays null until the menu is first prepared;
     * updateTicketCheckEnabled skips it while null.
     */
    private MenuItem ticketCheckMenuItem;

    protected Performance performance;
    protected Place place;

    /**
     * Three states: null means no availability result yet, and true or false is the last result
     * from handleTicketAvailability. A buy tap treats null and false alike and requests
     * availability again.
     */
    Boolean ticketsAvailable;
    /**
     * Set by a buy tap made before availability is known; handleTicketAvailability reads it and
     * always clears it, so each pending purchase is resumed at most once.
     */
    boolean purchasePending;

    TextView ticketAvailabilityText;
    View ticketAvailabilityView;
    ProgressBar ticketAvailabilityProgress;
    Animation slideAnimation;

    LoginAttemptLimiter loginAttemptLimiter;

    /**
     * Shared with the performance and account managers while connected, and also used to post the
     * delayed runnables from handleTicketAvailability back to this activity.
     */
    Handler handler = new AvailabilityHandler(this);
    /**
     * Raised by one for each availability result that is shown rather than acted on, just before
     * that result's timeout runnable is posted.
     */
    AtomicInteger counter = new AtomicInteger(0);

    /* Lifecycle states. */

    @Override
    protected final String getActionBarTitle() {
        return getString(R.string.performance_detail_title);
    }

    @Override
    protected final void initialize(final Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        // Consulted in startTicketPurchase before any login dialog or purchase callback is
        // started.
        loginAttemptLimiter = new LoginAttemptLimiter(this);
    }

    @Override
    protected final void initViews() {
        super.initViews();

        // Inflated without a parent and then attached by addContentView, so it is laid over the
        // existing content rather than placed inside it; it starts GONE until
        // showTicketAvailability reveals it.
        ticketAvailabilityView = getLayoutInflater().inflate(R.layout.ticket_availability_view, null);

        addContentView(ticketAvailabilityView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ticketAvailabilityView.setVisibility(View.GONE);

        // These lookups find the overlay's children only because addContentView has already
        // attached it to the window.
        ticketAvailabilityText = (TextView) findViewById(R.id.ticket_availability_text);
        ticketAvailabilityProgress = (ProgressBar) findViewById(R.id.ticket_availability_progressbar);

        // Absolute-pixel translation: from no offset to 200 pixels downward, running for 500 ms.
        slideAnimation = new TranslateAnimation(0,0,0,200);
        slideAnimation.setDuration(500);

        buyTicketsButton = (ListingDetailButton) findViewById(R.id.listing_detail_buy_tickets_now);

        bindEventDetails();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Mirrors the registration in onConnected, so no manager message reaches this handler
        // after the activity stops; it relies on connection.getService() being non-null here.
        connection.getService().getPerformanceManager().removeHandler(handler);
        connection.getService().getAccountManager().removeHandler(handler);

        super.onStop();
    }

    /* Event handlers for PurchaseManager. */

    @Override
    public final void onConnected() {
        super.onConnected();

        // register handlers again
        connection.getService().getPerformanceManager().addHandler(handler);
        connection.getService().getAccountManager().addHandler(handler);
    }

    /* Dialogs. */

    @Override
    protected Dialog onCreateDialog(final int index) {
        Dialog dialog;
        switch(index) {
        // Not cancelable, so the only way out is the positive button, which runs
        // AutoLoginFailureListener.
        case 1: /* auto login failed */
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.performace_detail_dialog_auto_login_failure_title)
            .setMessage(R.string.performace_detail_dialog_auto_login_failure_message)
            .setCancelable(false)
            .setPositiveButton(R.string.performace_detail_dialog_auto_login_failure_positive,
                    new AutoLoginFailureListener(this));
            dialog = builder.create();
            break;

        // The positive button has no listener, so tapping it just dismisses the dialog.
        case 2: /* auto login connection error */
            builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.performace_detail_dialog_auto_login_failure_title)
            .setMessage(R.string.boxoffice_response_connection_error)
            .setPositiveButton(R.string.performace_detail_dialog_auto_login_failure_positive, null);
            dialog = builder.create();
            break;

        case 3: /* logging in */
            // The email is read when the dialog is created, and created dialogs are reused.
            // removeLoginDialog removes it so that the next showDialog(3) builds it again with the
            // current saved email.
            loginDialog = new LoadingProgressDialog(this, "",
                    getString(R.string.login_screen_dialog_logging_you_in, new CardSelectionStore(this).getSavedEmail()));
            dialog = loginDialog;
            break;
        default:
            dialog = super.onCreateDialog(index);
            break;
        }

        return dialog;
    }

    /* Common Binds. */

    @Override
    protected final void bindEventDetails() {
        super.bindEventDetails();

        // buy tickets button
        if (buyTicketsButton != null) {
            buyTicketsButton.setIconResource(R.drawable.detail_listing_button_ic_buy);
            buyTicketsButton.updateView();
            buyTicketsButton.setBuyButtonStyle();
            buyTicketsButton.setText(R.string.listing_detail_buy_tickets_now);
            // A start already in the past hides the button. The configuration check below runs
            // afterwards, so a disabled purchase feature both hides and disables it regardless of
            // date.
            if (performance.getStartDate().before(new Date())) {
                buyTicketsButton.setVisibility(View.GONE);
            }
            if (!Configurator.getInstance().isEnabled("configuration.enable_ticket_purchase")) {
                buyTicketsButton.setVisibility(View.GONE);
                buyTicketsButton.setEnabled(false);
            }
        }

        //Performance dates
        if (datesView != null) {
            datesView.setText(DisplayUtils.formatPerformanceTime(performance, "EEE d MMM", "HH:mm"));
            // The date shows from the 05:00 cutoff on; a small-hours start shows the offset view instead.
            final Date startDate = performance.getStartDate();
            DisplayUtils.setVisibleIf(Configuration.isBeforeCutoff(startDate), datesView, this);
        }

        //Offset performance dates
        if (offsetDatesView != null) {
            final Date startDate = performance.getStartDate();
            // INVISIBLE rather than GONE keeps the offset view's space in the layout when the
            // normal date line is shown.
            offsetDatesView.setVisibility(!Configuration.isBeforeCutoff(startDate) ? View.VISIBLE : View.INVISIBLE);
        }

        //Performance duration
        if (durationView != null) {
            final long startTime = performance.getStartDate().getTime();
            final long endTime = performance.getEndDate().getTime();
            // Minutes between start and end. Example: 19:30 to 21:00 is 5,400,000 ms, so d = 90,
            // dMins = 30 and dHours = (90 - 30) / 60 = 1.
            final int d = (int)(endTime - startTime) / 60000;
            final int dMins = d % 60;
            final int dHours = (d - dMins) /  60;

            // Examples: 45 minutes shows " (45m)", 120 shows " (2h)" because dMins is 0, and 90
            // shows " (1h30m)".
            if (d < 60) {
                durationView.setText(String.format(" (%dm)", dMins));
            } else if (dMins == 0) {
                durationView.setText(String.format(" (%dh)", dHours));
            } else {
                durationView.setText(String.format(" (%dh%dm)", dHours, dMins));
            }
            durationView.setVisibility(View.VISIBLE);
        }

        // price
        final NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.UK);

        // Offer-price mode replaces the buy and call buttons with a button that opens a place
        // chosen by configuration (see buyTicketsFromHphClicked). It shows the special offer's
        // price instead of the performance price.
        if (getIntent().getBooleanExtra("SHOW_OFFER_PRICE_EXTRA", false))
        {
            buyTicketsButton.setEnabled(false);
            buyTicketsButton.setVisibility(View.GONE);

            findViewById(R.id.listing_detail_call_button).setVisibility(View.GONE);

            ListingDetailButton hphButton = (ListingDetailButton) findViewById(R.id.listing_detail_buy_tickets_from_hph);
            hphButton.setIconResource(R.drawable.detail_listing_button_ic_hph);
            hphButton.setText(R.string.listing_detail_buy_tickets_from_hph);
            hphButton.setVisibility(View.VISIBLE);

            final SyncHelper helper = SyncHelper.getInstance();

            //Look up the special offer associated with this performance
            final SpecialOffer offer = helper.getOffer(performance.oid);
            final TextView offerPriceView = (TextView)findViewById(R.id.listing_detail_offer_price);
            offerPriceView.setVisibility(View.VISIBLE);
            if(offer == null) {
                //Something went wrong, we are supposed to be showing the offer price but one was not found.
                offerPriceView.setText("\u00A3unknown");
            }
            else {
                offerPriceView.setText(currencyFormatter.format(offer.getPrice()));
            }
        }
        // Other..? Normal
        else if (priceView != null) {
            // cancelled
            if (availability.isCancelled()) {
                setPriceText(R.color.cell_text_cancelled, availability.getCancelledText(), TextView.BufferType.NORMAL);
                buyTicketsButton.setEnabled(false);
            }
            else if(availability.isFreeEntry()) {
                priceView.setTextAppearance(getBaseContext(),
                        R.style.TextViewFestivals_Listings_Detail_Price_FreeNonTicketed);
                final String freeText = availability.getFreeText();

                final SpannableStringBuilder spanText = new SpannableStringBuilder(availability.getFreeText());
                final StyleSpan bigSpan = new StyleSpan(Typeface.BOLD);
                final RelativeSizeSpan littleSpan = new RelativeSizeSpan(.8f);
                // The first four characters are bold and the rest are at 80% size, so the free
                // text must be at least four characters long or setSpan throws. For example, a
                // 10-character text gets bold on 0–4 and smaller type on 4–10.
                spanText.setSpan(bigSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanText.setSpan(littleSpan, 4, freeText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                setPriceText(R.color.free_non_ticketed, spanText, TextView.BufferType.SPANNABLE);
                buyTicketsButton.setVisibility(View.GONE);
            }
            // normal price
            else {
                setPriceText(R.color.listing_detail_price, currencyFormatter.format(performance.getPrice()), TextView.BufferType.NORMAL);
            }
        }

        // deals
        if (performance.isTwoForOne() || event.hasFriendsAvailable()) {
            dealView.setVisibility(View.VISIBLE);

            if (performance.isTwoForOne()) {
                dealView.setText(R.string.listing_detail_two_for_one);
            } else if (event.hasFriendsAvailable()) {
                dealView.setText(R.string.listing_detail_friends_available);
            }
        }


        /* Location and Place stuff below here. */

        // venue
        locationButton.setText(place.name);
        locationButton.setSubText(place.getAddressLine1());
        if (place.hasLocation()) {
            // A distance is computed only when the place has coordinates; passing null otherwise
            // clears any earlier distance on the button.
            locationButton.setDistance(LocationHelper.computeDistance(this, place.getLatitude(),
                    place.getLongitude()));
        } else {
            locationButton.setDistance(null);
        }
        locationButton.setVisibility(View.VISIBLE);

        // performance times
        performanceTimesButton.setText(R.string.performance_detail_other_times);

        // small screens
        if ((getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
                == android.content.res.Configuration.SCREENLAYOUT_SIZE_SMALL) {
            callButton.setSubText(null);
        }
    }

    /**
     * The colour is resolved from a resource id here, so callers pass R.color ids rather than
     * colour values; it also makes the price view visible.
     */
    private void setPriceText(int colourResId, CharSequence charSequence, TextView.BufferType bufferType) {
        priceView.setVisibility(View.VISIBLE);
        priceView.setText(charSequence, bufferType);
        priceView.setTextColor(getBaseContext().getResources().getColor(colourResId));
    }

    @Override
    protected final void loadEvent() {
        // The performance must be present in the intent, because every later step here
        // dereferences it.
        performance = (Performance)getIntent().getSerializableExtra("VIEW_ENTITY_EXTRA");

        TicketAvailability ticketAvailability = new TicketAvailability();
        ticketAvailability.setContext(getBaseContext());
        ticketAvailability.setPerformance(performance);
        availability = ticketAvailability;

        // Usually a no-op at this point, because the menu item is captured later in
        // onPrepareOptionsMenu, which calls this again.
        updateTicketCheckEnabled();

        // The place and event are looked up by id from the performance; the analytics call below
        // needs the event to be found.
        place = SyncHelper.getInstance().getPlace(performance.getPlaceId());
        event = SyncHelper.getInstance().getEvent(performance.getEventId());

        Map<String, String> flurryParams = new HashMap<String, String>();
        flurryParams.put("Event Name", event.name);
        Analytics.logEvent("ViewPerformance", flurryParams);
    }

    private void updateTicketCheckEnabled() {
        if (ticketCheckMenuItem != null) {
            // A ticket check makes sense only for a paid, running performance, so the item is
            // disabled for free-entry or cancelled performances.
            ticketCheckMenuItem.setEnabled(!availability.isFreeEntry() && !availability.isCancelled());
        }
    }

    @Override
    protected final String getPhoneNumber() {
        String phoneNumber;

        // no event phone number? default?
        if ((event.phoneNumber == null) || event.phoneNumber.equals("")) {

            phoneNumber = Configuration.getConfigValue("default_event_booking_number");
            if (phoneNumber == null) {

                // no default event booking number, use venue phone number
                phoneNumber = place.phoneNumber;
            }
        } else {

            // use event phone number
            phoneNumber = event.phoneNumber;
        }
        return phoneNumber;
    }

    @Override
    public void venueButtonClicked(View view) {
        super.venueButtonClicked(view);

        // view place
        Class placeDetailActivity = ScreenClassLocator.getViewerClass("Place");
        // The viewer class is looked up by the name "Place", so the screen that opens can differ
        // from PlaceDetailActivity; it gets the place through the same extra key that
        // PlaceDetailActivity reads first.
        Intent placeDetailActivityIntent = new Intent(this, placeDetailActivity);
        placeDetailActivityIntent.putExtra("VIEW_ENTITY_EXTRA", place);

        startActivity(placeDetailActivityIntent);
    }

    @Override
    public void performanceTimesButtonClicked(View view) {
        SearchConfig searchConfig;

        // Lists the other performances of this event, starting from the current date as given by
        // Configuration.
        searchConfig = new SearchPerformanceListConfig(event.oid);

        Intent searchPerformancesIntent = new Intent(this, SearchPerformanceActivity.class);
        searchConfig.setTitle(R.string.other_performances_title);
        searchPerformancesIntent.putExtra("SEARCH_CONFIG_EXTRA", searchConfig);
        searchPerformancesIntent
            .putExtra("SEARCH_FROM_DATE_EXTRA", Configuration.getCurrentDate(false));

        startActivity(searchPerformancesIntent);
    }

    /* Ticket purchasing specific buttons. */

    public void buyTicketsNowButtonClicked(View view) {

        Analytics.logEvent("BOPerformanceDetailsBuyTicketsTap");

        //If we know about ticket availability then we can proceed, otherwise tells the user we are looking for availability.
        if (ticketsAvailable != null && ticketsAvailable) {
            // logged in
            if (new CardSelectionStore(this).hasSavedCard()) {
                startTicketPurchase();
            }
            // not logged in
            else {
                goToLogin();
            }
        } else {
            // Only a tap made while availability is unknown or negative sets this flag, so the
            // later result can carry on with the purchase.
            purchasePending = true;
            showTicketAvailability();
        }
    }

    public void buyTicketsFromHphClicked(View view) {
        Analytics.logEvent("KFlurryConfBOPerformanceDetailsBuyTicketsFromHphTap");

        final Intent hphIntent = new Intent(this, PlaceDetailActivity.class);
        // The place id comes from a configuration string; Integer.parseInt throws
        // NumberFormatException if that value is missing or not an integer.
        hphIntent.putExtra("PLACE_ID", Integer.parseInt(Configuration.getConfigValue("halfpricehut_place")));
        startActivity(hphIntent);
    }

    public void fringeTimeInfoButtonClicked(View v) {
        InfoMenuActivity.showAboutFringeTime(this);
    }

    final void startTicketPurchase() {

        // Attempts are limited per saved email; when locked out, the limiter's message is shown
        // and neither the dialog nor the purchase starts.
        if(!loginAttemptLimiter.canAttemptLogin(new CardSelectionStore(this).getSavedEmail())) {
            Toast.makeText(this, loginAttemptLimiter.getLockoutMessage(new CardSelectionStore(this).getSavedEmail()), Toast.LENGTH_LONG).show();
            return;
        }

        // The logging-in dialog is shown before the callback is queued; removeLoginDialog is the
        // matching step that hides it.
        showDialog(3);
        connection.runWhenConnected(new TicketPurchaseCallback(this, connection));
    }

    final void showYourPurchase() {
        // show card
        Intent yourPurchaseIntent = new Intent(this, YourPurchaseActivity.class);
        yourPurchaseIntent.putExtra("PERFORMANCE_EXTRA", performance);
        startActivity(yourPurchaseIntent);
    }

    @Override
    protected void onActivityResult(int requestCode,
            int resultCode,
            Intent data)
    {
        switch(requestCode) {
        // Only request code 3277 with result code 2 leads on to the purchase screen; other results
        // are ignored.
        case 3277: /* ticket purchase */
            // show card
            if (resultCode == 2) {
                showYourPurchase();
            }
            break;
        default:
            // nothing
            break;
        }
    }

    /* Options Menu. */

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean prepared = super.onPrepareOptionsMenu(menu);
        // Before loadEvent has run there is no availability, so the base menu preparation is
        // returned unchanged.
        if (availability != null) {
            ticketCheckMenuItem = menu.findItem(R.id.ticket_check);
            updateTicketCheckEnabled();
            // init is called before each planner query, here and in onOptionsItemSelected.
            PlannerUtils.init();
            MenuItem menuItem = menu.findItem(R.id.add_to_planner);
            if(PlannerUtils.isInPlanner(this.performance, this)) {
                menuItem.setIcon(R.drawable.actionbar_added_to_planner);
                menuItem.setTitle(getString(R.string.actionbar_menu_item_remove_from_planner));
            } else {
                menuItem.setIcon(R.drawable.actionbar_add_to_planner);
                menuItem.setTitle(R.string.actionbar_menu_item_add_to_planner);
            }
            // Forces the menu to be shown once the planner item has been set, whatever the base
            // class returned.
            prepared = true;
        }
        return prepared;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Both menus are inflated before the base class adds its own items.
        inflater.inflate(R.menu.ticket_check, menu);
        inflater.inflate(R.menu.add_to_planner, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The base class's result stands unless the item is one of the two handled here.
        boolean handled = super.onOptionsItemSelected(menuItem);
        int itemId = menuItem.getItemId();
        if (itemId == R.id.ticket_check) {
            showTicketAvailability();
            handled = true;
        } else if (itemId == R.id.add_to_planner) {
            PlannerUtils.init();
            // The toggle reads the current planner membership, flips it, and then sets the icon
            // and title to the new state, matching what onPrepareOptionsMenu shows.
            if(PlannerUtils.isInPlanner(this.performance, this)) {
                Toast.makeText(this, "Removed " + event.name + " from Planner", Toast.LENGTH_SHORT).show();
                PlannerUtils.removeFromPlanner(this.performance, this);
                menuItem.setIcon(R.drawable.actionbar_add_to_planner);
                menuItem.setTitle(R.string.actionbar_menu_item_add_to_planner);
            } else {
                Toast.makeText(this, "Added " + event.name + " to Planner", Toast.LENGTH_SHORT).show();
                PlannerUtils.addToPlanner(this.performance, this);
                menuItem.setIcon(R.drawable.actionbar_added_to_planner);
                menuItem.setTitle(R.string.actionbar_menu_item_remove_from_planner);
            }
            handled = true;
        }
        return handled;
    }

    /* Ticket Availability. */

    private void showTicketAvailability() {
        // Resets the text and shows the progress bar again, because an earlier result may have
        // replaced the text and hidden the bar.
        ticketAvailabilityText.setText(getResources().getString(
                R.string.listing_detail_checking_ticket_availability));
        ticketAvailabilityProgress.setVisibility(View.VISIBLE);
        ticketAvailabilityView.setVisibility(View.VISIBLE);

        //Request availability
        connection.runWhenConnected(new TicketAvailabilityCallback(this, connection));
    }

    static void handleTicketAvailability(PerformanceDetailActivity activity, boolean available, String message) {
        if (available) {
            Analytics.logEvent("BOPerformanceDetailsBuyTicketsTicketsAvailable");
        } else {
            Analytics.logEvent("BOPerformanceDetailsBuyTicketsNoTickets");
        }
        activity.ticketsAvailable = new Boolean(available);

        // a purchase was waiting for the availability result
        if (available && activity.purchasePending) {
            activity.purchasePending = false;
            activity.handler.post(new TicketsAvailableRunnable(activity));
            if (new CardSelectionStore(activity).hasSavedCard()) {
                activity.handler.postDelayed(new DelayedPurchaseRunnable(activity), 500);
            } else {
                activity.goToLogin();
            }
        } else {
            // No tickets: the waiting purchase is dropped, and only a new buy tap starts one.
            activity.purchasePending = false;
            // This branch also runs when tickets are available but no purchase is waiting, as
            // after a menu check. The result message replaces the checking text, and the progress
            // bar is hidden.
            activity.ticketAvailabilityText.setText(message);
            activity.ticketAvailabilityProgress.setVisibility(View.GONE);
            activity.counter.incrementAndGet();
            // The timeout runnable fires 1.5 s later and receives the activity, including the
            // counter value raised just before it.
            activity.handler.postDelayed(new AvailabilityTimeoutRunnable(activity), 1500);
        }
    }

    static void removeLoginDialog(PerformanceDetailActivity activity) {
        try {
            // Removing the dialog also discards the cached instance, so the next login dialog is
            // built fresh.
            activity.removeDialog(3);
        } catch (IllegalArgumentException e) {
            // the dialog was never shown
        }
    }

    /* Intent starters. */

    final void goToLogin() {
        // The performance travels with the login screen so that the purchase can go on for it
        // after login.
        Intent loginIntent = new Intent(this, LoginScreenActivity.class);
        loginIntent.putExtra("PERFORMANCE_EXTRA", performance);
        startActivity(loginIntent);
    }
}

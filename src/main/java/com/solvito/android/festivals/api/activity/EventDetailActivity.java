/*
 * Event detail screen built on the common listing detail. It replaces the event passed in the
 * intent with the stored copy and loads that event's performances. It then adds a compact dates
 * summary, the performance-times and buy-tickets buttons, and a friends-available line. If the
 * service is not connected at initialize, performances stay null until onConnected loads them and
 * binds the details again. bindEventDetails can therefore run twice and must cope with a null
 * performance list.
 */
package com.solvito.android.festivals.api.activity;

import android.os.Bundle;
import android.view.View;

import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.DrawableResources;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.view.ListingDetailButton;
import com.solvito.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DateMath;
import unnamed.SyncHelper;

public class EventDetailActivity extends DetailCommonListingActivity {
    private static final String logTag = Logger.makeTag("festivals-lib", EventDetailActivity.class);
    /**
     * Null means not yet loaded, and onConnected checks for that. An empty list hides the
     * performance-times button.
     */
    private List performances;
    /**
     * Looked up and styled on the first bindEventDetails only, so a rebind after connection does
     * not repeat that setup.
     */
    private ListingDetailButton buyTicketsButton;

    @Override
    protected final void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        if (connection.getService() != null) {
            loadPerformances();
        }
    }

    @Override
    protected final void initViews() {
        super.initViews();

        // The base initViews only looks the views up, so they are bound here right after.
        bindEventDetails();
    }

    @Override
    protected final String getActionBarTitle() {
        return getString(StringIds.event_detail_title);
    }

    @Override
    protected final void bindEventDetails() {
        super.bindEventDetails();

        // Each date is compared only with the previous one, so performances must be ordered by
        // start date. Trace for Aug 30, Aug 31, Sep 1: "Aug 30" starts a run; Aug 31 is
        // consecutive and adds nothing; Sep 1 changes month, so "-31" closes the run and ", Sep 1"
        // starts a new one; at the end the run is a single day, giving "Aug 30-31, Sep 1".
        if (datesView != null && performances != null) {
            // Builds a compact list of dates, e.g. "Aug 1-3, 5"
            StringBuilder builder = new StringBuilder();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(Configuration.getTimeZone());
            Calendar rangeStartCalendar = Calendar.getInstance();
            rangeStartCalendar.setTimeZone(Configuration.getTimeZone());
            // Month abbreviation in the default locale. The format and both calendars use the
            // configured time zone so that day, month and year agree.
            SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
            monthFormat.setTimeZone(Configuration.getTimeZone());
            int currentYear = calendar.get(Calendar.YEAR);
            String datesText;
            if (performances.size() == 0) {
                datesText = "";
            } else {
                // The zero starting values are never compared, because previousDate being null
                // marks the first performance.
                int previousMonth = 0;
                int previousYear = 0;
                int previousDay = 0;
                Date previousDate = null;
                Date rangeStart = null;
                for (Performance performance : (List<Performance>) performances) {
                    Date date = performance.getStartDate();
                    calendar.setTime(date);
                    if (previousDate != null) {
                        // && binds tighter than ||. A break happens when the year or month
                        // changes, or when the day is neither the previous day nor the next one.
                        // Repeats on the same day and consecutive days extend the current run.
                        if (previousYear != calendar.get(Calendar.YEAR) || previousMonth != calendar.get(Calendar.MONTH)
                                || previousDay != calendar.get(Calendar.DAY_OF_MONTH) && previousDay != calendar.get(Calendar.DAY_OF_MONTH) - 1) {
                            // Closes the open run. Its end day is appended only if it differs from
                            // the start day, so a lone day stays "5" rather than "5-5".
                            if (rangeStart != null && previousDay != calendar.get(Calendar.DAY_OF_MONTH)
                                    && previousDay != calendar.get(Calendar.DAY_OF_MONTH) - 1) {
                                rangeStartCalendar.setTime(rangeStart);
                                if (previousDay != rangeStartCalendar.get(Calendar.DAY_OF_MONTH)) {
                                    builder.append("-").append(previousDay);
                                }
                                rangeStart = null;
                            }
                            // A new month or a year other than the current one gets a month prefix
                            // or a year suffix. Otherwise the break is just a comma within the
                            // same month.
                            if (previousYear != calendar.get(Calendar.YEAR) && previousYear != currentYear
                                    || previousMonth != calendar.get(Calendar.MONTH)) {
                                if (previousYear != calendar.get(Calendar.YEAR) && previousYear != currentYear) {
                                    builder.append(" ").append(previousYear);
                                }
                                if (previousMonth != calendar.get(Calendar.MONTH)) {
                                    builder.append(", ").append(monthFormat.format(date)).append(" ");
                                }
                            } else {
                                builder.append(", ");
                            }
                        }
                        // After a break rangeStart is null, so this day opens a new run. Inside a
                        // run nothing is appended.
                        if (rangeStart == null) {
                            builder.append(calendar.get(Calendar.DAY_OF_MONTH));
                            rangeStart = date;
                        }
                    } else {
                        builder.append(monthFormat.format(date)).append(" ");
                        builder.append(calendar.get(Calendar.DAY_OF_MONTH));
                        rangeStart = date;
                    }
                    previousYear = calendar.get(Calendar.YEAR);
                    previousMonth = calendar.get(Calendar.MONTH);
                    previousDay = calendar.get(Calendar.DAY_OF_MONTH);
                    previousDate = date;
                }
                // Closes the final run unless it spans a single day. Then the year is added if the
                // last date is not in the current year.
                if (!DateMath.isSameDay(rangeStart, previousDate)) {
                    builder.append("-").append(previousDay);
                }
                if (previousYear != currentYear) {
                    builder.append(" ").append(previousYear);
                }
                datesText = builder.toString();
            }
            datesView.setText(datesText);
        }

        if (performances == null || performances.size() == 0) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            performanceTimesButton.setVisibility(View.INVISIBLE);
        } else {
            performanceTimesButton.setVisibility(View.VISIBLE);
        }
        performanceTimesButton.setText(StringIds.event_detail_performance_times);

        if (buyTicketsButton == null) {
            buyTicketsButton = (ListingDetailButton) findViewById(FestivalViewIds.listing_detail_buy_tickets_now);
            buyTicketsButton.setIconResource(DrawableResources.detail_listing_button_ic_buy);
            buyTicketsButton.useActionStyle();
            buyTicketsButton.setText(StringIds.listing_detail_buy_tickets_now);
            // Every time it is created here the button is hidden, and nothing in this class makes
            // it visible again.
            buyTicketsButton.setVisibility(View.GONE);
        }
        // The deal line is only ever shown, never hidden, so an event without friends available
        // keeps the layout's default.
        if (event.hasFriendsAvailable()) {
            dealView.setVisibility(View.VISIBLE);
            dealView.setText(StringIds.listing_detail_friends_available);
        }
    }

    private void loadPerformances() {
        performances = SyncHelper.getInstance().getPerformances(event.oid);
    }

    @Override
    protected final void loadEvent() {
        // The serialized event from the intent is used only for its oid. The stored copy from
        // SyncHelper replaces it, so neither may be null.
        event = (Event) getIntent().getSerializableExtra("VIEW_ENTITY_EXTRA");
        event = SyncHelper.getInstance().getEvent(event.oid);

        Map<String, String> dimensions = new HashMap<String, String>();
        dimensions.put("Event Name", event.name);
        Analytics.logEvent("ViewEvent", dimensions);
    }

    @Override
    protected final String getPhoneNumber() {
        // A null or empty event number falls back to the configured default booking number.
        return (event.phoneNumber != null && !event.phoneNumber.equals("")) ? event.phoneNumber : Configuration.getConfigValue("default_event_booking_number");
    }

    @Override
    public final void onConnected() {
        super.onConnected();

        // True only when initialize skipped the load because the service was absent.
        // super.onConnected has already set phoneNumber, so the rebind shows both.
        if (performances == null) {
            loadPerformances();
            bindEventDetails();
        }
    }
}

package com.solvito.android.festivals.api;

import com.solvito.android.database.Column;
import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.util.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import unnamed.DateMath;
import unnamed.StringDecoder;
import unnamed.SyncHelper;

/**
 * Management of <code>Configuration</code> data records.
 *
 * This static class is responsible for:
 * <ul>
 * <li>loading and cacheing the set of Configuration records from the database</li>
 * <li>providing access to individual configuration values (static methods)</li>
 * <li>deriving festival dates from the configured <code>{start,end,default}_date</code> values</li>
 * </ul>
 * <p>
 * A {@link #createDateFormat(String)} method is provided to generate {@link SimpleDateFormat}s
 * that are configured for the festival's timezone (see {@link #getTimeZone()}).
 */
public class Configuration extends Entity {
    private static final String logTag = Logger.makeTag("Configuration", Configuration.class);
    private static final StringDecoder stringDecoder = new StringDecoder("[]");

    /**
     * Chosen according to the configured server in the static initializer.
     */
    private static String serverPart;

    /**
     * Configuration keys
     */
    @Column
    public String key;

    /**
     * Configuration values (dates are always yyyy-MM-dd)
     */
    @Column
    public String value;

    /**
     * Configuration cache (holds key/value pairs).
     */
    private static final Map<String, String> configCache = new HashMap<String, String>();

    static {
        // configCache is declared above this block, so it already exists when loadConfigurations
        // runs during class initialisation; a declaration below would leave it null here.
        loadConfigurations();
        if (BuildSettings.liveServer) {
            serverPart = stringDecoder.decode("mmai?ji>8j9");
        } else {
            serverPart = stringDecoder.decode("ioai?ji>8j9");
        }
    }

    /**
     * Adds to the existing cache without clearing it: a repeat call overwrites matching keys but
     * keeps keys no longer returned, and for duplicate keys the last record wins.
     */
    public static void loadConfigurations() {
        final List<Configuration> configs = SyncHelper.getInstance().query(Configuration.class, null, null, null);
        for (final Configuration c : configs) {
            configCache.put(c.key, c.value);
        }
    }

    public static String getConfigValue(final String aKey) {
        // Returns null for a key that was never loaded.
        return configCache.get(aKey);
    }

    /**
     * Parses the yyyy-MM-dd value stored under the given key.
     *
     * @param aConfigKey
     *
     * @return the parsed date, <code>null</code> if the key has no value, or the current time if
     *         the value cannot be parsed
     */
    private static Date parseConfigDate(final String aConfigKey) {
        final String configVal = getConfigValue(aConfigKey);
        if (configVal == null) {
            return null;
        }
        // parse the value as a Date (it should be yyyy-MM-dd)
        Date date;
        // Parses in the festival's time zone, as the dates are festival days.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(getTimeZone());
        try {
            date = dateFormat.parse(configVal);
        } catch (final ParseException e) {
            e.printStackTrace();
            // A malformed value gives the current time, so callers cannot tell it apart from a
            // real "now".
            date = new Date();
        }
        return date;
    }

    /**
     * Returns the current date, moved into the festival when now lies outside of it.
     * 
     * @param aFestivalEdgeCases
     *            whether a time before the start date is moved to the start date
     * 
     * @return 9 hours after the start date if enabled and now is before it, 9 hours after the
     *         default date (or now) if now is after the end date, otherwise now
     */
    public static Date getCurrentDate(final boolean aFestivalEdgeCases) {
        final Date start = parseConfigDate("start_date");
        final Date end = parseConfigDate("end_date");
        Date def = parseConfigDate("default_date");
        if (def == null) {
            def = new Date();
        }
        final Date now = new Date();
        // The start check applies only when the flag is set; the end check always applies. A
        // start_date parsed as midnight gives 09:00 that day.
        if (aFestivalEdgeCases && start != null && now.before(start)) {
            return DateMath.add(start, Calendar.HOUR_OF_DAY, 9);
        } else if (end != null && now.after(end)) {
            // With no default_date this is the current time plus 9 hours.
            return DateMath.add(def, Calendar.HOUR_OF_DAY, 9);
        }
        return now;
    }

    /**
     * @return the configured end date.
     */
    public static Date getEndDate() {
        return parseConfigDate("end_date");
    }

    /**
     * @return the configured start date.
     */
    public static Date getStartDate() {
        return parseConfigDate("start_date");
    }

    /**
     * @return the configured date of the Half Price Hut.
     */
    public static Date getHalfPriceHutDate() {
        return parseConfigDate("halfpricehut_date");
    }

    public static Date getFirstPerformanceDate() {
        final long d = SyncHelper.getInstance().getMinValue(Performance.class, "startTime");
        // A result of 0 is taken as "no performances"; the fallback is start_date, which may
        // itself be null.
        if (d != 0) {
            return new Date(d);
        } else {
            return parseConfigDate("start_date");
        }
    }

    public static Date getLastPerformanceDate() {
        final long d = SyncHelper.getInstance().getMaxValue(Performance.class, "startTime");
        if (d != 0) {
            return new Date(d);
        } else {
            return parseConfigDate("end_date");
        }
    }

    /**
     * @return the configured TimeZone
     */
    public static TimeZone getTimeZone() {
        // An unrecognised time_zone ID gives GMT, as TimeZone.getTimeZone does; no time_zone
        // record gives the device's zone.
        final String id = getConfigValue("time_zone");
        return id == null ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
    }

    public static DateFormat createDateFormat(final String aFormat) {
        // Each call builds a new formatter and re-reads time_zone from the cache.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(aFormat);
        dateFormat.setTimeZone(getTimeZone());
        return dateFormat;
    }

    /********************************
     * Constants
     ********************************/

    private static final String keyTemplate = stringDecoder.decode("o>b8ji98nm>8q");

    public static String getApiKey() {
        if ( BuildSettings.qaServer ) {
            return "QA_API_KEY_PLACEHOLDER";
        } else {
            // serverPart is set in the static block, so the key follows the liveServer choice made
            // there.
            return serverPart + keyTemplate.replace("*", stringDecoder.decode("?>=h>;c9>ok8"));
        }
    }

    /**
     * A time before 05:00 in the festival zone counts as the previous day: moving back five hours
     * changes the "d MMM" text. For example 02:00 on 10 Aug becomes 02:00 on 9 Aug, while 14:00 is
     * returned unchanged.
     */
    public static Date shiftToPreviousDay(final Date aTime) {
        final Date shiftedTime = DateMath.add(aTime, Calendar.HOUR_OF_DAY, -5);
        final DateFormat shortDateFormat = Configuration.createDateFormat("d MMM");

        // Only day and month are compared, both in the festival zone.
        if (!shortDateFormat.format(aTime).equals(shortDateFormat.format(shiftedTime))) {
            return DateMath.add(aTime, Calendar.DAY_OF_YEAR, -1);
        } else {
            return aTime;
        }
    }

    /**
     * Uses the same 05:00 boundary: 03:00 plus 19 hours is 22:00 that day, so it moves a day
     * forward; 06:00 plus 19 hours is 01:00 the next day, so it stays.
     */
    public static Date shiftToNextDay(final Date aTime) {
        final Date shiftedTime = DateMath.add(aTime, Calendar.HOUR_OF_DAY, 19);
        final DateFormat shortDateFormat = Configuration.createDateFormat("d MMM");

        if (shortDateFormat.format(aTime).equals(shortDateFormat.format(shiftedTime))) {
            return DateMath.add(aTime, Calendar.DAY_OF_YEAR, 1);
        } else {
            return aTime;
        }
    }

    public static boolean isBeforeCutoff(final Date aTime) {
        // True when shiftToPreviousDay left aTime on the same day, that is from 05:00 on in the
        // festival zone.
        return DateMath.isSameDay(aTime, shiftToPreviousDay(aTime));
    }

    public static int getCutoffHour() {
        return 5;
    }
}

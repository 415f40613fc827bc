/*
 * Robolectric tests of Configuration's festival dates. Each test writes start, end, default date
 * and time zone rows through SyncHelper and reloads them. It then checks the current date, the
 * shifting of early-morning times to the previous day, and the zone of created date formats. The
 * default time zone is set to Europe/London before each test and restored after it.
 */
package com.solvito.android.festivals.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SyncHelper;

/**
 * Festival dates from the Configuration table.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {
    private static final long DAY = 86400000L;
    /**
     * This is captured when the test object is built, before festivalZone changes the default, so
     * deviceZone can put it back.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private SimpleDateFormat day;
    private SimpleDateFormat time;

    @Before
    public void festivalZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        // The formats are built after the zone change, so they format in Europe/London.
        day = new SimpleDateFormat("yyyy-MM-dd");
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @After
    public void deviceZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void currentDateIsMovedIntoTheFestival() throws Exception {
        long now = System.currentTimeMillis();
        // The festival runs from 10 to 20 days ahead, so today is before it and, with true, the
        // current date moves to the start day at 09:00.
        configure(day.format(new Date(now + 10 * DAY)), day.format(new Date(now + 20 * DAY)), "2023-08-10");
        assertEquals(day.format(new Date(now + 10 * DAY)) + " 09:00", time.format(Configuration.getCurrentDate(true)));
        // With false, the real time is kept, within a minute.
        assertTrue(Math.abs(Configuration.getCurrentDate(false).getTime() - now) < 60000);

        // With now outside these 2023 dates, the current date moves to default_date 2023-08-10 at
        // 09:00.
        configure("2023-08-04", "2023-08-28", "2023-08-10");
        assertEquals("2023-08-10 09:00", time.format(Configuration.getCurrentDate(true)));
        // getStartDate is midnight at the start of start_date.
        assertEquals(time.parse("2023-08-04 00:00"), Configuration.getStartDate());
    }

    @Test
    public void timesBeforeFiveBelongToThePreviousDay() throws Exception {
        configure("2023-08-04", "2023-08-28", "2023-08-10");
        Date early = time.parse("2023-08-10 02:00");
        Date afternoon = time.parse("2023-08-10 14:00");
        // 02:00 moves back a day while 14:00 stays; shiftToNextDay below moves 03:00 forward and
        // leaves 06:00, so the cutoff lies between 03:00 and 06:00.
        assertEquals(time.parse("2023-08-09 02:00"), Configuration.shiftToPreviousDay(early));
        assertEquals(afternoon, Configuration.shiftToPreviousDay(afternoon));
        assertEquals(time.parse("2023-08-11 03:00"), Configuration.shiftToNextDay(time.parse("2023-08-10 03:00")));
        assertEquals(time.parse("2023-08-10 06:00"), Configuration.shiftToNextDay(time.parse("2023-08-10 06:00")));
        // isBeforeCutoff gives false for 02:00 and true for 14:00.
        assertFalse(Configuration.isBeforeCutoff(early));
        assertTrue(Configuration.isBeforeCutoff(afternoon));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withoutATimeZoneRecordDatesUseTheDevicesZone() throws Exception {
        // Reaches the private static configCache map by reflection to remove the time_zone entry.
        Field field = Configuration.class.getDeclaredField("configCache");
        field.setAccessible(true);
        Map<String, String> cache = (Map<String, String>) field.get(null);
        String zone = cache.remove("time_zone");
        try {
            assertEquals(TimeZone.getDefault(), Configuration.createDateFormat("d MMM").getTimeZone());
        } finally {
            // Restored in finally, so later tests still see the zone even if the assertion fails.
            cache.put("time_zone", zone);
        }
    }

    private static void configure(String start, String end, String defaultDate) {
        String[][] rows = {{"start_date", start}, {"end_date", end}, {"default_date", defaultDate},
                {"time_zone", "Europe/London"}};
        // Each call reuses the fixed oids 1 to 4, as the second configure in the first test does.
        for (int i = 0; i < rows.length; i++) {
            Configuration row = new Configuration();
            row.oid = i + 1;
            row.key = rows[i][0];
            row.value = rows[i][1];
            SyncHelper.getInstance().save(row);
        }
        // loadConfigurations reads the saved rows into the cache that the date methods use.
        Configuration.loadConfigurations();
    }
}

/*
 * Static helpers over Calendar in the default time zone and locale. One shifts a Date by an amount
 * of a single field; the other tests whether two Dates fall on the same calendar day.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic in the device's time zone.
 */
public final class DateMath {
    private DateMath() {
    }

    /**
     * @param field a Calendar field, e.g. Calendar.HOUR_OF_DAY
     */
    public static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date first, Date second) {
        Calendar one = Calendar.getInstance();
        one.setTime(first);
        Calendar other = Calendar.getInstance();
        other.setTime(second);
        // The year is compared as well, so day 5 of two different years does not count as the same
        // day.
        return one.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && one.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}

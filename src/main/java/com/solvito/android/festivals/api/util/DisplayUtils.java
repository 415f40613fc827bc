package com.solvito.android.festivals.api.util;

import android.content.Context;
import android.view.View;

import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.model.Performance;

/**
 * Display helpers: performance times in the festival time zone, visibility, dp to pixels.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * The start as date and time, e.g. "Sat 3 Aug, 19:30" for "EEE d MMM" and "HH:mm".
     */
    public static String formatPerformanceTime(Performance performance, String datePattern, String timePattern) {
        return Configuration.createDateFormat(datePattern).format(performance.getStartDate()) + ", "
                + Configuration.createDateFormat(timePattern).format(performance.getStartDate());
    }

    public static void setVisibleIf(boolean visible, View view, Context context) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

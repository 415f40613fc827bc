/*
 * Configures a performance search limited to one event's performances, sorted by time in day
 * sections, with a nearby-and-now option and the map.
 */
package com.solvito.android.festivals.api.configurator;

import com.solvito.android.database.ComplexCondition;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.model.Performance;

/**
 * The performances of one event, by time in sections by day.
 */
public class SearchPerformanceListConfig extends SearchConfig {
    private static final long serialVersionUID = 1L;

    public SearchPerformanceListConfig(long eventOid) {
        super(Performance.class, StringIds.show_performances_title, byTime(), nearbyAndNow());
        baseFilter = ComplexCondition.compare("Performance.event", "=", Long.valueOf(eventOid));
        statusBarEnabled = true;
        mapEnabled = true;
        sectioned = true;
        // One day in seconds, 24 × 60 × 60 = 86400, is how far past the from date a nearby search
        // reaches.
        timeWindow = 24 * 60 * 60;
    }
}

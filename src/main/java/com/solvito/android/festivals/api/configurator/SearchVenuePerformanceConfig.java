/*
 * Configures a searchable, category-filtered list of one venue's performances by time in day
 * sections; the venue's name becomes the title over the list, while the screen title stays the
 * performances title.
 */
package com.solvito.android.festivals.api.configurator;

import com.solvito.android.database.ComplexCondition;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.Place;

/**
 * What's on at one venue: its performances by time in sections by day, under the venue's name.
 */
public class SearchVenuePerformanceConfig extends SearchConfig {
    private static final long serialVersionUID = 1L;

    public SearchVenuePerformanceConfig(Place place) {
        super(Performance.class, StringIds.search_title_performances, byTime());
        // Reading place.oid here means a null place fails at construction.
        baseFilter = ComplexCondition.compare("Performance.place", "=", Long.valueOf(place.oid));
        setTitle(place.name);
        searchEnabled = true;
        categorySelectionEnabled = true;
        statusBarEnabled = true;
        sectioned = true;
        hintId = StringIds.search_cell_performances_hint;
    }
}

package com.solvito.android.festivals.api.configurator;

import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.model.Event;

/**
 * The shows saved to My Festival, A to Z in sections; the list fragment gives the condition.
 */
public class SearchFavouritesConfig extends SearchConfig {
    private static final long serialVersionUID = 1L;

    public SearchFavouritesConfig() {
        super(Event.class, StringIds.search_title_shows, byName("Listing.name"));
        sectioned = true;
    }
}

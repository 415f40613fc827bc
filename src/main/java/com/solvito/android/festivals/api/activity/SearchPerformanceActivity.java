package com.solvito.android.festivals.api.activity;

import android.support.v4.app.Fragment;

import com.solvito.android.festivals.api.configurator.SearchConfig;
import com.solvito.android.festivals.api.fragment.MapItemSearchFragment;

/**
 * A list of performances for the SearchConfig of the SEARCH_CONFIG_EXTRA extra, from the date of
 * the SEARCH_FROM_DATE_EXTRA extra when given, with the map of their venues.
 */
public class SearchPerformanceActivity extends FestivalsDefaultFragmentActivity {

    @Override
    protected final String getActivityTitle() {
        return getSearchTitle();
    }

    protected String getSearchTitle() {
        SearchConfig config = (SearchConfig) getIntent().getSerializableExtra("SEARCH_CONFIG_EXTRA");
        return config == null ? getTitle().toString() : config.getTitle(this);
    }

    @Override
    protected Fragment createFragment() {
        return new MapItemSearchFragment();
    }
}

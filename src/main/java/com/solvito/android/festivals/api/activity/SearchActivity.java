package com.solvito.android.festivals.api.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvito.android.festivals.api.configurator.SearchConfig;
import com.solvito.android.festivals.api.configurator.SearchFavouritesConfig;
import com.solvito.android.festivals.api.fragment.FestivalSearchFragment;
import com.solvito.android.festivals.api.fragment.MapItemSearchFragment;
import com.solvito.android.festivals.api.fragment.SearchFragment;
import com.solvito.android.festivals.api.model.Performance;

/**
 * A search screen for the SearchConfig of the SEARCH_CONFIG_EXTRA extra (optional
 * SEARCH_FROM_DATE_EXTRA: the date searched from); in favourites mode it lists My Festival's
 * shows with a SearchFavouritesConfig instead.
 */
public class SearchActivity extends FestivalsDefaultFragmentActivity {

    protected SearchConfig searchConfig;

    @Override
    protected void initState(final Bundle savedInstanceState) {
        super.initState(savedInstanceState);
        restoreState(savedInstanceState);
    }

    /**
     * Reads the search configuration from the intent.
     */
    protected void restoreState(final Bundle savedInstanceState) {
        searchConfig = isFavouritesMode() ? new SearchFavouritesConfig()
                : (SearchConfig) getIntent().getSerializableExtra("SEARCH_CONFIG_EXTRA");
    }

    protected boolean isFavouritesMode() {
        return false;
    }

    @Override
    protected String getActivityTitle() {
        return searchConfig.getTitle(this);
    }

    @Override
    protected final Fragment createFragment() {
        Fragment fragment = createContentFragment();
        if (isFavouritesMode()) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("SEARCH_CONFIG_EXTRA", searchConfig);
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    /**
     * Performances get a list that can show them on the map, A to Z indexes the whole list at
     * once, anything else a paged list.
     */
    protected Fragment createContentFragment() {
        if (searchConfig.getEntityClass() == Performance.class) {
            return new MapItemSearchFragment();
        }
        return searchConfig.isIndexed() ? new FestivalSearchFragment() : new SearchFragment();
    }
}

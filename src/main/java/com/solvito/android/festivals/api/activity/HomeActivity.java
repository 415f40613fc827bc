/*
 * initList fills two parallel lists, one title per row and the Intent that row opens, hands the
 * titles to a simple list adapter and registers the activity as click listener. A tapped position
 * then picks the Intent at the same index. The Intents and their extras are built once, when the
 * list is set up.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.configurator.SearchConfig;
import com.solvito.android.festivals.api.ticketpurchase.FringeService;
import com.solvito.android.ui.activity.SolvitoListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the app's top-level screens, and a tap opens one with the extras it reads.
 * It starts the festival data sync when one is due.
 */
public class HomeActivity extends SolvitoListActivity implements AdapterView.OnItemClickListener {

    /**
     * Index i of titles and screens describes the same row; addScreen is the only place that
     * appends, which keeps both lists the same length.
     */
    private final List<String> titles = new ArrayList<String>();
    private final List<Intent> screens = new ArrayList<Intent>();

    @Override
    protected int getLayoutResId() {
        return R.layout.home;
    }

    @Override
    protected void initList() {
        // The order of these addScreen calls is the order of the rows on screen and the positions
        // that onItemClick looks up.
        addScreen(R.string.info_title, new Intent(this, InfoMenuActivity.class));
        addScreen(R.string.info_menu_plist_title, new Intent(this, InfoMenuPlistActivity.class)
                .putExtra("INFO_PLIST_FILENAME_EXTRA", "info.plist"));
        addScreen(R.string.search_title_shows, new Intent(this, SearchActivity.class)
                .putExtra("SEARCH_CONFIG_EXTRA", SearchConfig.shows()));
        addScreen(R.string.search_title_performances, new Intent(this, SearchPerformanceActivity.class)
                .putExtra("SEARCH_CONFIG_EXTRA", SearchConfig.performancesByDate()));
        addScreen(R.string.search_title_places, new Intent(this, SearchActivity.class)
                .putExtra("SEARCH_CONFIG_EXTRA", SearchConfig.venues()));
        addScreen(R.string.search_title_nearby_now, new Intent(this, SearchPerformanceActivity.class)
                .putExtra("SEARCH_CONFIG_EXTRA", SearchConfig.nearbyNow()));
        addScreen(R.string.search_title_half_price_hut, new Intent(this, HalfPriceHutActivity.class)
                .putExtra("SEARCH_CONFIG_EXTRA", SearchConfig.halfPriceHut()));
        // The news screen gets a comma-separated list of extra keys, and each named key carries a
        // Bundle from twitterFeed: type 2 with the feed title, type 1 with the hashtag title.
        addScreen(R.string.news_title, new Intent(this, NewsParentActivity.class)
                .putExtra("SEARCH_CONFIG_EXTRA", SearchConfig.news())
                .putExtra("TWITTER_SEARCH_CONFIGS_EXTRA", "TWITTER_FEED,TWITTER_HASHTAG")
                .putExtra("TWITTER_FEED", twitterFeed(2, R.string.twitter_feed_title))
                .putExtra("TWITTER_HASHTAG", twitterFeed(1, R.string.news_twitter_hashtag_title)));
        // The same type 2 as the news screen's feed, but passed as a plain int extra rather than
        // inside a Bundle.
        addScreen(R.string.twitter_feed_title, new Intent(this, TwitterFeedActivity.class)
                .putExtra("TWITTER_SEARCH_TYPE_EXTRA", 2));
        addScreen(R.string.settings_activity_title, new Intent(this, SettingsActivity.class));
        addScreen(R.string.ticket_collection_title, new Intent(this, TicketCollectionActivity.class));
        addScreen(R.string.my_festival_title, new Intent(this, MyFestivalActivity.class));
        addScreen(R.string.my_festivals_tab_title_favourites, new Intent(this, MyFestivalFavouritesActivity.class));
        // Created after every addScreen call, so the adapter sees the complete titles list.
        setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        getList().setOnItemClickListener(this);
        FringeService.start(this, "INTENT_ACTION_PERFORM_FULL_SYNC_IF_REQUIRED");
    }

    private void addScreen(int titleId, Intent intent) {
        titles.add(getString(titleId));
        screens.add(intent);
    }

    /**
     * Packs a search type and its resolved title string into a Bundle for the news screen's
     * Twitter extras.
     */
    private Bundle twitterFeed(int type, int titleId) {
        Bundle feed = new Bundle();
        feed.putInt("TWITTER_SEARCH_TYPE_EXTRA", type);
        feed.putString("TWITTER_TITLE_EXTRA", getString(titleId));
        return feed;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes screens directly, and the same Intent object built in initList is
        // started again on every tap of that row.
        startActivity(screens.get(position));
    }
}

/*
 * Builds a tab screen for news and Twitter feeds from the launching intent. An optional news tab
 * comes first, driven by a search config. Then one TwitterFeedFragment tab is added per
 * comma-separated key in TWITTER_SEARCH_CONFIGS_EXTRA, each configured by the bundle stored under
 * that key. As the feed listener, the activity shows a loading dialog when a feed starts,
 * dismisses it when the feed loads, and forwards cancellation to the current tab's Twitter
 * fragment.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvito.android.festivals.api.configurator.SearchConfig;
import com.solvito.android.festivals.api.fragment.FeedListener;
import com.solvito.android.festivals.api.fragment.LoadingDialogFragment;
import com.solvito.android.festivals.api.fragment.SearchFragment;
import com.solvito.android.festivals.api.fragment.TwitterFeedFragment;

/**
 * Handles the twitter feeds
 */
public class NewsParentActivity extends FestivalsTabFragmentActivity implements FeedListener {

    /**
     * Holds only the most recently shown loading dialog.
     */
    private LoadingDialogFragment loadingDialog;

    /**
     * Set the tabs up as required here using addTabWithoutIcon
     */
    @Override
    protected final void setupTabs() {

        final Bundle arguments = new Bundle();
        // if there is a news config add news tab
        final Intent intent = getIntent();
        if (intent.hasExtra("SEARCH_CONFIG_EXTRA")) {
            final SearchConfig newsSearchConfig = (SearchConfig) intent.getSerializableExtra("SEARCH_CONFIG_EXTRA");
            newsSearchConfig.prepare();

            arguments.putSerializable("SEARCH_CONFIG_EXTRA", newsSearchConfig);

            // The news tab receives all intent extras, which already include the search config.
            addTabWithoutIcon(SearchFragment.class, "news",
                    newsSearchConfig.getTitle(this), intent.getExtras());
        }
        // split multiple tabs
        final String[] twitterConfigKeys = intent.getStringExtra("TWITTER_SEARCH_CONFIGS_EXTRA").split(",");
        // Each key names an intent extra holding that tab's bundle. A TWITTER_TITLE_EXTRA in the
        // bundle replaces the key as both tab tag and label. For example, keys "a,b", where b's
        // bundle is titled "Live", give tabs "a" and "Live".
        for (String twitterKey : twitterConfigKeys) {
            final Bundle configBundle = intent.getBundleExtra(twitterKey);
            if (configBundle.containsKey("TWITTER_TITLE_EXTRA")) {
                twitterKey = configBundle.getString("TWITTER_TITLE_EXTRA");
            }
            addTabWithoutIcon(TwitterFeedFragment.class, twitterKey, twitterKey, configBundle);
        }
    }

    @Override
    public final void onFeedStarted() {
        // A new dialog is created on each start, and this field keeps only the latest one for
        // onFeedLoaded to dismiss.
        loadingDialog = LoadingDialogFragment.newInstance();
        loadingDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public final void onFeedLoaded() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onFeedCancelled() {
        // Looks up the selected tab's fragment by its tag. Cancellation is forwarded only when
        // that tab is a Twitter feed.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(getCurrentTabTag());
        if (fragment instanceof TwitterFeedFragment) {
            ((TwitterFeedFragment) fragment).cancelLoad();
        }
    }
}

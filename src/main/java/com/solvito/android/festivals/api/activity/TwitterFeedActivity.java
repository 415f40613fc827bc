/*
 * Hosts a TwitterFeedFragment and shows a loading dialog while the feed is fetched. initState
 * creates the fragment that createFragment later hands to the base class. The fragment reports
 * through the FeedListener callbacks: onFeedStarted shows the dialog, onFeedLoaded dismisses it,
 * and onFeedCancelled asks the displayed fragment to cancel its load.
 */
package com.solvito.android.festivals.api.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.fragment.FeedListener;
import com.solvito.android.festivals.api.fragment.LoadingDialogFragment;
import com.solvito.android.festivals.api.fragment.TwitterFeedFragment;

public class TwitterFeedActivity extends FestivalsDefaultFragmentActivity implements FeedListener {
    private TwitterFeedFragment feedFragment;
    private DialogFragment progressDialog;

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.twitter_feed_title);
    }

    @Override
    protected final void initState(Bundle extras) {
        super.initState(extras);

        // Created in initState so createFragment returns this same instance.
        feedFragment = new TwitterFeedFragment();
    }

    @Override
    protected final Fragment createFragment() {
        return feedFragment;
    }

    @Override
    public final void onFeedStarted() {
        progressDialog = LoadingDialogFragment.newInstance();
        progressDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Works through the base class's contentFragment, so it relies on that field holding the
     * TwitterFeedFragment returned by createFragment.
     */
    @Override
    public final void onFeedCancelled() {
        ((TwitterFeedFragment) contentFragment).cancelLoad();
    }

    @Override
    public final void onFeedLoaded() {
        // Dismisses the dialog created in onFeedStarted, so onFeedStarted must have been called
        // first.
        progressDialog.dismiss();
    }
}

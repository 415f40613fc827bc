/*
 * Callbacks a host activity implements to follow the loading of the Twitter feed.
 */
package com.solvito.android.festivals.api.fragment;

public interface FeedListener {
    void onFeedStarted();
    void onFeedLoaded();
    void onFeedCancelled();
}

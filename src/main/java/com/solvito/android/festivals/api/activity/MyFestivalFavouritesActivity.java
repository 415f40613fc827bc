/*
 * Shows the favourites list as a search screen in favourites mode, with an EventListFragment as
 * its content. The initialLaunch flag is kept across instance state. It lets onResume reload the
 * events each time the screen returns, but not on its first showing.
 */
package com.solvito.android.festivals.api.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.fragment.EventListFragment;

public class MyFestivalFavouritesActivity extends SearchActivity {
    private boolean initialLaunch = true;

    @Override
    protected final boolean isFavouritesMode() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so a recreated activity keeps the flag and does not treat its first resume as the
        // initial launch.
        outState.putSerializable("INITIAL_LAUNCH_STATE", initialLaunch);
    }

    @Override
    protected final void restoreState(final Bundle savedInstanceState) {
       super.restoreState(savedInstanceState);

        if (savedInstanceState != null) {
            // Defaults to true when the key is absent.
            initialLaunch = savedInstanceState.getBoolean("INITIAL_LAUNCH_STATE", true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.startSession(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.endSession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reload the favourites every time the screen is shown again after the first launch
        if (!initialLaunch && contentFragment instanceof EventListFragment) {
            ((EventListFragment) contentFragment).loadEvents();
        }
        // The flag is cleared after the first resume. For example, the first onResume skips the
        // reload and the second one calls loadEvents.
        initialLaunch = false;
    }

    @Override
    protected final Fragment createContentFragment() {
        return new EventListFragment();
    }
}

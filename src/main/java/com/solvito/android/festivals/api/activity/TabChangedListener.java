package com.solvito.android.festivals.api.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

/**
 * Hides the soft keyboard of the tab left behind when another tab is chosen.
 */
final class TabChangedListener implements TabHost.OnTabChangeListener {
    private final FestivalsTabFragmentActivity activity;

    TabChangedListener(FestivalsTabFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.tabHost.getWindowToken(), 0);
    }
}

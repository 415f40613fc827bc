/*
 * Base for tabbed screens. It installs the tab host layout and a TabManager that swaps tab content
 * inside realtabcontent, then lets subclasses add their tabs in setupTabs. Each tab indicator is
 * inflated from a shared layout with a title and an optional icon. An analytics session is open
 * between onStart and onStop.
 */
package com.solvito.android.festivals.api.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.ui.activity.SolvitoFragmentActivity;
import com.solvito.android.ui.views.TabManager;

public abstract class FestivalsTabFragmentActivity extends SolvitoFragmentActivity {

    TabHost tabHost;
    private TabManager tabManager;

    @Override
    protected final void initViews() {
        super.initViews();

        setContentView(LayoutIds.festivals_tabhost);

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // A TabHost found with findViewById needs setup() before any tab is added.
        tabHost.setup();
        tabManager = new TabManager(this, tabHost, FestivalViewIds.realtabcontent);

        // Runs after tabManager exists, because addTab and addFragmentTab delegate to it.
        setupTabs();

        tabManager.setOnTabChangedListener(new TabChangedListener(this));

        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, instead of covering the
        // tab content.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public final void setCurrentTab(int index) {
        tabHost.setCurrentTab(index);
    }

    public final String getCurrentTabTag() {
        return tabHost.getCurrentTabTag();
    }

    protected final void addFragmentTab(Fragment tabFragment, String tag) {
        tabManager.addFragment(tabFragment, tag);
    }

    public final void addTab(Class tabClass, String tag, String titleString, int iconResource, Bundle args) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View tabIndicator = inflater.inflate(LayoutIds.my_festival_tab, null);

        TextView tabsText = (TextView) tabIndicator.findViewById(FestivalViewIds.tabs_text);
        tabsText.setText(titleString);
        // -1 means no icon, as addTabWithoutIcon passes. An indicator layout without the image
        // view also skips the icon.
        if (iconResource != -1) {
            ImageView tabsImage = (ImageView) tabIndicator.findViewById(FestivalViewIds.tabs_image);
            if (tabsImage != null) {
                tabsImage.setImageDrawable(getResources().getDrawable(iconResource));
            }
        }
        tabManager.addTab(tag, tabIndicator, tabClass, args);
    }

    public final void addTabWithoutIcon(Class tabClass, String tag, String titleString, Bundle args) {
        addTab(tabClass, tag, titleString, -1, args);
    }

    /**
     * Called to allow subclasses to setup their tabs using, i.e. following the pattern addTab(...)
     */
    protected abstract void setupTabs();

    @Override
    public void onStart() {
        super.onStart();
        // The session opened here is closed in onStop, so it covers the time the screen is
        // visible.
        Analytics.startSession(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.endSession(this);
    }
}

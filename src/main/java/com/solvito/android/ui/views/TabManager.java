/*
 * Listens to a TabHost and swaps fragments in one container. Each tag maps to a TabInfo holding
 * its fragment class, its arguments and, once created, its fragment. onTabChanged detaches the
 * current tab's fragment, attaches or creates the new one, then passes the change on to an
 * optional listener. The TabHost itself only gets empty placeholder views.
 */
package com.solvito.android.ui.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins a TabHost to fragments: the fragment of the selected tab is attached in the container,
 * the one of the tab left is detached.
 */
public class TabManager implements TabHost.OnTabChangeListener, TabHost.TabContentFactory {

    private final FragmentActivity activity;
    private final TabHost tabHost;
    private final int containerId;
    /**
     * Keyed by tab tag. Fragments created in onTabChanged are added under the same tag, which is
     * how addTab finds them again after a restore.
     */
    private final Map<String, TabInfo> tabs = new HashMap<String, TabInfo>();
    private TabInfo currentTab;
    private TabHost.OnTabChangeListener listener;

    private static final class TabInfo {
        Class fragmentClass;
        Bundle args;
        Fragment fragment;
    }

    public TabManager(FragmentActivity activity, TabHost tabHost, int containerId) {
        this.activity = activity;
        this.tabHost = tabHost;
        this.containerId = containerId;
        tabHost.setOnTabChangedListener(this);
    }

    public void addTab(String tag, View indicator, Class fragmentClass, Bundle args) {
        TabInfo info = new TabInfo();
        info.fragmentClass = fragmentClass;
        info.args = args;
        // A fragment the activity restored from its saved state is detached until its tab is chosen.
        FragmentManager manager = activity.getSupportFragmentManager();
        info.fragment = manager.findFragmentByTag(tag);
        if (info.fragment != null && !info.fragment.isDetached()) {
            manager.beginTransaction().detach(info.fragment).commit();
        }
        // Stored before tabHost.addTab, because adding the first tab makes the TabHost select it
        // and call onTabChanged, which looks the tag up here.
        tabs.put(tag, info);
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(indicator).setContent(this));
    }

    /**
     * Shows the fragment in the current tab in place of the one there, under the given tag.
     */
    public void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Needs a selected tab, since currentTab is read without a null check; the replaced
        // fragment is removed, not detached.
        if (currentTab.fragment != null) {
            transaction.remove(currentTab.fragment);
        }
        currentTab.fragment = fragment;
        transaction.add(containerId, fragment, tag).commit();
    }

    public void setOnTabChangedListener(TabHost.OnTabChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(activity);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }

    @Override
    public void onTabChanged(String tabId) {
        TabInfo newTab = tabs.get(tabId);
        // Reselecting the current tab skips the transaction but still notifies the listener.
        if (newTab != currentTab) {
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            if (currentTab != null && currentTab.fragment != null) {
                transaction.detach(currentTab.fragment);
            }
            // The first time a tab is chosen, its fragment is instantiated from the class name and
            // arguments; on later visits the detached fragment is reattached.
            if (newTab.fragment == null) {
                newTab.fragment = Fragment.instantiate(activity, newTab.fragmentClass.getName(), newTab.args);
                transaction.add(containerId, newTab.fragment, tabId);
            } else {
                transaction.attach(newTab.fragment);
            }
            currentTab = newTab;
            transaction.commit();
            // Runs the transaction at once, so the new fragment is in place before the listener is
            // called.
            manager.executePendingTransactions();
        }
        if (listener != null) {
            listener.onTabChanged(tabId);
        }
    }
}

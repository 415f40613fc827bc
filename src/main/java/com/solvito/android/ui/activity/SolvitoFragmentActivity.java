package com.solvito.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Base for the app's fragment screens. onCreate reads the state first, then builds the views,
 * then puts the title on the action bar, so views and title may use the state.
 */
public abstract class SolvitoFragmentActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState(savedInstanceState);
        initViews();
        getSupportActionBar().setTitle(getActivityTitle());
    }

    /**
     * Reads the screen's state from the saved state (null on first start) and the intent.
     */
    protected void initState(Bundle savedInstanceState) {
    }

    /**
     * Sets the content view (or adds the fragments) and looks up the views.
     */
    protected void initViews() {
    }

    /**
     * The action bar title; the activity's label unless the screen gives its own.
     */
    protected String getActivityTitle() {
        return getTitle().toString();
    }
}

package com.solvito.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Base for the app's screens. onCreate reads the state first, then builds the views, then puts
 * the title on the action bar, so views and title may use the state.
 */
public abstract class SolvitoBaseActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(savedInstanceState);
        initViews();
        getSupportActionBar().setTitle(getActionBarTitle());
    }

    /**
     * Reads the screen's state from the saved state (null on first start) and the intent.
     */
    protected void initialize(Bundle savedInstanceState) {
    }

    /**
     * Sets the content view and looks up the views.
     */
    protected void initViews() {
    }

    /**
     * The action bar title; the activity's label unless the screen gives its own.
     */
    protected String getActionBarTitle() {
        return getTitle().toString();
    }
}

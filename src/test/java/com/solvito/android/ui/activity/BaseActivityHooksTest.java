/*
 * Checks that both base activities call their state hook before they build views and set the
 * title, since the view text and the titles are built from state set in that hook.
 */
package com.solvito.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityHooksTest {

    /**
     * Builds its view and its title from state, so without initialize running first the title
     * would read "null title" and the view would not show "Read".
     */
    public static class Screen extends SolvitoBaseActivity {
        String state;
        TextView view;

        @Override
        protected void initialize(Bundle savedInstanceState) {
            state = "Read";
        }

        @Override
        protected void initViews() {
            view = new TextView(this);
            view.setText(state);
            setContentView(view);
        }

        @Override
        protected String getActionBarTitle() {
            return state + " title";
        }
    }

    /**
     * Covers the fragment base activity, whose hooks are initState and getActivityTitle.
     */
    public static class FragmentScreen extends SolvitoFragmentActivity {
        String state;

        @Override
        protected void initState(Bundle savedInstanceState) {
            state = "Fragment";
        }

        @Override
        protected String getActivityTitle() {
            return state + " title";
        }
    }

    @Test
    public void stateIsReadBeforeViewsAndTitle() {
        // setupActivity takes the activity through creation, start and resume, so every hook has
        // run before the assertions.
        Screen screen = Robolectric.setupActivity(Screen.class);
        assertEquals("Read", screen.view.getText().toString());
        assertEquals("Read title", screen.getSupportActionBar().getTitle().toString());

        FragmentScreen fragmentScreen = Robolectric.setupActivity(FragmentScreen.class);
        assertEquals("Fragment title", fragmentScreen.getSupportActionBar().getTitle().toString());
    }
}

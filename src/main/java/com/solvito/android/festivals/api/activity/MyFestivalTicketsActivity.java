package com.solvito.android.festivals.api.activity;

import android.support.v4.app.Fragment;

import com.solvito.android.festivals.api.fragment.MyFestivalTicketsFragment;

/**
 * An activity that shows the purchased tickets fragment.
 */
public class MyFestivalTicketsActivity extends FestivalsDefaultFragmentActivity {

    /**
     * Each call returns a fresh fragment with no arguments set.
     */
    @Override
    protected final Fragment createFragment() {
        return new MyFestivalTicketsFragment();
    }

}

package com.solvito.android.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for the app's fragments: initialise runs in onCreate, before createContentView builds the
 * view.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialise(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    /**
     * Reads the fragment's state from the saved state (null on first start) and its arguments.
     */
    protected void initialise(Bundle savedInstanceState) {
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);
}

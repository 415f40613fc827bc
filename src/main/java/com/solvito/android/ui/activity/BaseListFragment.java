package com.solvito.android.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Base for fragments built around one list. onCreate runs loadArguments then initialize; then
 * createView inflates getLayoutId, whose list has id android.R.id.list and whose optional empty
 * view has id android.R.id.empty. Row clicks go to onItemClicked.
 */
public abstract class BaseListFragment extends Fragment {

    private ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments(savedInstanceState);
        initialize(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    /**
     * Reads the fragment's arguments; the bundle is the saved state, null on first start.
     */
    protected void loadArguments(Bundle savedInstanceState) {
    }

    protected void initialize(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(getLayoutId(), container, false);
        list = (ListView) view.findViewById(android.R.id.list);
        View emptyView = view.findViewById(android.R.id.empty);
        if (emptyView != null) {
            list.setEmptyView(emptyView);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                onItemClicked((ListView) parent, row, position, id);
            }
        });
        return view;
    }

    protected void onItemClicked(ListView l, View v, int position, long id) {
    }

    public final ListView getList() {
        return list;
    }

    protected final void setAdapter(ListAdapter adapter) {
        list.setAdapter(adapter);
    }
}

/*
 * Sets the subclass layout during initViews, finds its android.R.id.list view and puts it in
 * single-choice mode, so at most one row is checked. Subclasses fill the list through
 * setCheckableAdapter after super.initViews has run.
 */
package com.solvito.android.ui.activity;

import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Base for screens where one row of a list (id android.R.id.list) is checked.
 */
public abstract class CheckableListActivity extends SolvitoBaseActivity {

    private ListView checkableListView;

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(getLayoutResId());
        checkableListView = (ListView) findViewById(android.R.id.list);
        checkableListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    protected abstract int getLayoutResId();

    protected final ListView getCheckableListView() {
        return checkableListView;
    }

    protected final void setCheckableAdapter(ListAdapter adapter) {
        checkableListView.setAdapter(adapter);
    }
}

package com.solvito.android.ui.activity;

import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Base for screens built around one list, the view with id android.R.id.list. A screen either
 * gives its layout through getLayoutResId and fills the list in initList, or sets its content
 * itself in initViews.
 */
public abstract class SolvitoListActivity extends SolvitoBaseActivity {

    @Override
    protected void initViews() {
        super.initViews();
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
            initList();
        }
    }

    /**
     * The layout holding the list, or 0 when the screen sets its content itself.
     */
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Called once the layout from getLayoutResId is set.
     */
    protected void initList() {
    }

    protected final ListView getList() {
        return (ListView) findViewById(android.R.id.list);
    }

    protected final void setAdapter(ListAdapter adapter) {
        getList().setAdapter(adapter);
    }
}

package com.solvito.android.festivals.api.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solvito.android.ui.activity.SolvitoFragmentActivity;

/**
 * Extend this activity if all views required for UI own a single fragment. Implement createFragment to provide the fragment for
 * this specific activity
 */
public abstract class FestivalsDefaultFragmentActivity extends SolvitoFragmentActivity {

    protected Fragment contentFragment;

    @Override
    protected final void initViews() {
        super.initViews();

        // The frame is built in code with a fixed id, and the add call below must use the same id.
        // No other view in the activity may use 5647328.
        FrameLayout frameLayout = new FrameLayout(this);
        // FILL_PARENT has the same value as MATCH_PARENT.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        frameLayout.setId(5647328);
        addContentView(frameLayout, params);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A recreated screen keeps the fragment that the fragment manager restored.
        contentFragment = fragmentManager.findFragmentById(5647328);
        if (contentFragment == null) {
            contentFragment = createFragment();
            fragmentTransaction.add(5647328, contentFragment);
        }
        // commit only schedules the transaction, so contentFragment is assigned before its views
        // exist.
        fragmentTransaction.commit();
    }

    /**
     * @return a {@link Fragment} that will be used as the content view of the activity
     */
    abstract protected Fragment createFragment();
}

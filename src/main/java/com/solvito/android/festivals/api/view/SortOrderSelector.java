/*
 * Builds a row of equal-width buttons, one per sort option, each tagged with its option. The
 * selected option's button is disabled. Tapping another button disables that one, re-enables the
 * rest, and tells every registered listener of the option in registration order. setSortOptions
 * rebuilds the whole row, so it can be called again when the option list changes.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solvito.android.festivals.api.configurator.SearchConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * One button per sort option; the chosen one is disabled, a tap on another tells the listeners.
 */
public class SortOrderSelector extends LinearLayout {

    private final List<OnSortOptionSelectedListener> listeners = new ArrayList<OnSortOptionSelectedListener>();
    private final List<Button> buttons = new ArrayList<Button>();

    public SortOrderSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(OnSortOptionSelectedListener listener) {
        listeners.add(listener);
    }

    public void setSortOptions(List<SearchConfig.SortOption> options, SearchConfig.SortOption selected) {
        // Old buttons are dropped both from the layout and from the list used by click handlers,
        // so a rebuild leaves no stale buttons.
        removeAllViews();
        buttons.clear();
        for (final SearchConfig.SortOption option : options) {
            final Button button = new Button(getContext());
            button.setText(option.titleId);
            button.setTag(option);
            // The comparison is by reference, so selected must be the same instance as one in
            // options, or every button stays enabled.
            button.setEnabled(option != selected);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The disabled button marks the current choice, so a tap on it again is
                    // blocked by Android.
                    for (Button other : buttons) {
                        other.setEnabled(other != button);
                    }
                    for (OnSortOptionSelectedListener listener : listeners) {
                        listener.onSortOptionSelected(option);
                    }
                }
            });
            buttons.add(button);
            // Width 0 with weight 1 splits the row evenly: three options each get a third.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}

/*
 * Shows the current category and sort option above search results, and toggles a refine dropdown.
 * The dropdown is looked up by id anywhere in the window rather than inside this bar. As a
 * listener it mirrors choices made elsewhere. A chosen category updates the category label, and a
 * chosen sort option updates the sort label, so the bar should be added as a listener to the
 * selectors. Either label can be hidden when a screen does not offer it.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvito.android.festivals.api.AnimationResourceIds;
import com.solvito.android.festivals.api.DrawableResources;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.configurator.SearchConfig;
import com.solvito.android.festivals.api.model.Category;

/**
 * Shows the chosen category and sort option over the results; its refine button opens the
 * screen's refine dropdown (the sort order selector).
 */
public class SearchStatusBar extends LinearLayout implements OnCategorySelectedListener, OnSortOptionSelectedListener {

    private final TextView category;
    private final TextView sortBy;

    public SearchStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds.search_status_bar, this, true);
        category = (TextView) findViewById(FestivalViewIds.search_status_category);
        sortBy = (TextView) findViewById(FestivalViewIds.search_status_sort_by_text);
        findViewById(FestivalViewIds.search_refine_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dropdown lives outside this view, so the search starts at the root of the
                // view tree. If no view has that id, the click does nothing.
                View dropdown = getRootView().findViewById(FestivalViewIds.search_refine_dropdown);
                // Any state other than VISIBLE, including INVISIBLE, counts as closed and opens
                // the dropdown.
                if (dropdown != null && dropdown.getVisibility() != VISIBLE) {
                    dropdown.setVisibility(VISIBLE);
                    // The button's arrow flips to up while open and back to down while closed,
                    // which keeps it in step with the dropdown.
                    dropdown.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimationResourceIds.refine_dropdown_show));
                    ((Button) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.refine_up_arrow, 0);
                } else if (dropdown != null) {
                    // Closing hides at once, with no animation.
                    dropdown.setVisibility(GONE);
                    ((Button) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.refine_down_arrow, 0);
                }
            }
        });
    }

    public void setSortOption(SearchConfig.SortOption option) {
        // Shows the option's short indicator string, while the selector's buttons use the option's
        // title string.
        sortBy.setText(option.indicatorId);
    }

    public void hideSortOption() {
        findViewById(FestivalViewIds.search_status_sort_by).setVisibility(GONE);
    }

    public void hideCategory() {
        category.setVisibility(GONE);
    }

    @Override
    public void onCategorySelected(Category selected) {
        // Shows the chosen category's name.
        category.setText(selected.name);
    }

    @Override
    public void onSortOptionSelected(SearchConfig.SortOption option) {
        setSortOption(option);
    }
}

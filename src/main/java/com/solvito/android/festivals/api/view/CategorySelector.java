/*
 * Places a tappable cover above a hidden list of category rows. setCategories rebuilds the rows,
 * and each row calls select when tapped. select puts the name on the cover, hides the list, and
 * then notifies every SearchCallback before any OnCategorySelectedListener. Tapping the cover
 * opens or closes the list through onClick, and each change starts an animation on the cover.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvito.android.festivals.api.AnimationResourceIds;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.model.Category;
import com.solvito.android.festivals.api.util.SearchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A cover showing the chosen category; tapping it opens the list of categories, and choosing one
 * closes the list and tells the listeners.
 */
public class CategorySelector extends LinearLayout implements View.OnClickListener {

    private final View cover;
    private final TextView coverText;
    private final View scrollView;
    private final LinearLayout container;
    private final List<OnCategorySelectedListener> listeners = new ArrayList<OnCategorySelectedListener>();
    /**
     * Nothing checks for duplicates, so a listener added twice is told twice about each selection.
     */
    private final List<SearchCallback> callbacks = new ArrayList<SearchCallback>();
    private List<Category> categories = new ArrayList<Category>();

    public CategorySelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(LayoutIds.category_selector, this, true);
        cover = findViewById(FestivalViewIds.categoryselector_cover);
        coverText = (TextView) findViewById(FestivalViewIds.categoryselector_cover_category_text);
        scrollView = findViewById(FestivalViewIds.categoryselector_scrollview);
        container = (LinearLayout) findViewById(FestivalViewIds.categoryselector_container);
        cover.setOnClickListener(this);
    }

    public void addListener(OnCategorySelectedListener listener) {
        listeners.add(listener);
    }

    public void addListener(SearchCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Lists the categories; the first is shown as chosen.
     */
    public void setCategories(List categories) {
        // Copies the raw list; an element that is not a Category fails with ClassCastException in
        // the loop below.
        this.categories = new ArrayList<Category>(categories);
        // Old rows are removed first, so that repeated calls do not stack duplicate rows.
        container.removeAllViews();
        for (final Category category : this.categories) {
            // With attachToRoot false the inflated TextView itself is returned, and it is added to
            // the container below.
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(LayoutIds.category, container, false);
            row.setText(category.name);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(category);
                }
            });
            container.addView(row);
        }
        // The first category is shown only while the cover is empty, so a later call keeps the
        // text of an earlier selection.
        if (!this.categories.isEmpty() && coverText.getText().length() == 0) {
            coverText.setText(this.categories.get(0).name);
        }
    }

    public void select(Category category) {
        coverText.setText(category.name);
        // Collapses even when the list is already closed, which replays the cover's animation;
        // this can happen when select is called from code.
        collapse();
        for (SearchCallback callback : callbacks) {
            callback.setCategory(category);
        }
        for (OnCategorySelectedListener listener : listeners) {
            listener.onCategorySelected(category);
        }
    }

    public boolean isExpanded() {
        // The scroll view's visibility is the only record of whether the list is open.
        return scrollView.getVisibility() == VISIBLE;
    }

    public void expand() {
        scrollView.setVisibility(VISIBLE);
        // expand and collapse do not check the current state; onClick chooses between them with
        // isExpanded.
        cover.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimationResourceIds.categoryselector_cover_out));
    }

    public void collapse() {
        scrollView.setVisibility(GONE);
        cover.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimationResourceIds.categoryselector_cover_in));
    }

    /** Stops the cover's animation. */
    public void stopLoading() {
        // Ends whichever cover animation is running.
        cover.clearAnimation();
    }

    @Override
    public void onClick(View v) {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }
}

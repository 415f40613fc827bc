/*
 * Builds a single horizontal LinearLayout of image views, one per id in list order, each sized to
 * the list thumbnail dimensions and asked to load its image at that size, and makes that row the
 * scroll view's only child.
 */
package com.solvito.android.festivals.api.imagegallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.solvito.android.festivals.api.DimensionResources;
import com.solvito.android.festivals.api.view.HedoutImageView;

import java.util.List;

/**
 * A horizontally scrolling row of image thumbnails, one per image id.
 */
public class HorizontalThumbnailView extends HorizontalScrollView {

    public HorizontalThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageIds(List ids) {
        // A HorizontalScrollView may host only one direct child, so the old row must go before the
        // new one is added, or a second call would throw.
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        // getDimension gives pixels as a float; the cast truncates, so both sizes are whole
        // pixels.
        int width = (int) getResources().getDimension(DimensionResources.list_thumbnail_width);
        int height = (int) getResources().getDimension(DimensionResources.list_thumbnail_height);
        for (Object id : ids) {
            HedoutImageView thumbnail = new HedoutImageView(getContext());
            thumbnail.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            // Each element is cast to String, so a list holding anything else throws
            // ClassCastException; an empty list leaves an empty row.
            thumbnail.loadImage((String) id, width, height);
            row.addView(thumbnail);
        }
        addView(row);
    }
}

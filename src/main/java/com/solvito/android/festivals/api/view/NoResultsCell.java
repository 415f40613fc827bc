package com.solvito.android.festivals.api.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solvito.android.festivals.api.LayoutIds;

/**
 * The row shown in place of the results when a search finds nothing.
 */
public class NoResultsCell extends LinearLayout {

    public NoResultsCell(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutIds.no_results_cell, this, true);
    }
}

/*
 * Shows a section title by writing a HeaderEntity's header name into the header row's single text
 * view.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;

import unnamed.HeaderEntity;
import unnamed.ViewEntity;

/**
 * The title row of a section.
 */
public class HeaderCell extends BaseResultCell {

    public HeaderCell(Context context) {
        super(context, LayoutIds.header_cell);
    }

    @Override
    protected void bind(ViewEntity entity) {
        // The cast throws for any entity that is not a HeaderEntity.
        setText(FestivalViewIds.headercell_name, ((HeaderEntity) entity).getHeaderName());
    }
}

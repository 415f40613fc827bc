package com.solvito.android.festivals.api.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import unnamed.ViewEntity;

/**
 * A row of a result list showing one entity; each search type's cell class (configured by
 * ScreenClassLocator) has a public (Context) constructor.
 */
public abstract class BaseResultCell extends LinearLayout {

    private ViewEntity entity;

    protected BaseResultCell(Context context, int layoutId) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    public final void setViewEntity(ViewEntity entity) {
        this.entity = entity;
        bind(entity);
    }

    public final ViewEntity getEntity() {
        return entity;
    }

    protected abstract void bind(ViewEntity entity);

    protected final void setText(int viewId, CharSequence text) {
        ((android.widget.TextView) findViewById(viewId)).setText(text);
    }

    /**
     * "350 m" or "1.2 km"; empty when the distance is unknown.
     */
    protected static String formatDistance(Float metres) {
        if (metres == null) {
            return "";
        }
        if (metres < 1000) {
            return Math.round(metres) + " m";
        }
        return String.format(java.util.Locale.UK, "%.1f km", metres / 1000);
    }
}

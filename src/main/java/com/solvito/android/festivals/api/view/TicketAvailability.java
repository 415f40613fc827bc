package com.solvito.android.festivals.api.view;

import android.content.Context;

import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.model.Performance;

/**
 * What a performance's price line shows instead of a price: cancelled, or free entry without
 * tickets.
 */
public class TicketAvailability {

    private Context context;
    private Performance performance;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPerformance(Performance performance) {
        this.performance = performance;
    }

    public boolean isCancelled() {
        return performance.cancelled;
    }

    public boolean isFreeEntry() {
        return performance.freeEntry;
    }

    public String getCancelledText() {
        return context.getString(R.string.performance_cancelled);
    }

    /**
     * Starts with the four-letter word the price line shows in bold.
     */
    public String getFreeText() {
        return context.getString(R.string.free_non_ticketed);
    }
}

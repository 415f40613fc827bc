package com.solvito.android.festivals.api.model;

import com.solvito.android.database.Column;

/**
 * A show. Its performances point at it (Performance.event), its categories are in ListingCategory.
 */
public class Event extends Listing {
    private static final long serialVersionUID = 1L;

    @Column
    public String credits;

    /** The name of the event's category as shown. */
    @Column
    public String category;

    @Column
    public String suitability;

    @Column
    public boolean friendsAvailable;

    public String getCategory() {
        return category;
    }

    public String getSuitability() {
        return suitability;
    }

    public boolean hasFriendsAvailable() {
        return friendsAvailable;
    }
}

package com.solvito.android.festivals.api.model;

import com.solvito.android.database.Column;

/**
 * A venue.
 */
public class Place extends Listing {
    private static final long serialVersionUID = 1L;

    @Column
    public String addressLine1;

    @Column
    public String addressLine2;

    @Column
    public Double latitude;

    @Column
    public Double longitude;

    /** When tickets can be collected here; null unless the place is a ticket collection point. */
    @Column
    public String collectionTimes;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public boolean hasLocation() {
        return latitude != null && longitude != null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The phone number with its spacing made single, e.g. "0131  226 0026 " gives "0131 226 0026".
     */
    public String getFormattedPhone() {
        return phoneNumber == null ? null : phoneNumber.trim().replaceAll("\\s+", " ");
    }
}

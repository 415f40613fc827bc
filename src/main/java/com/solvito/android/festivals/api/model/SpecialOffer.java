package com.solvito.android.festivals.api.model;

import com.solvito.android.database.Column;
import com.solvito.android.database.Entity;

import unnamed.ViewEntity;

/**
 * A reduced price for one performance (Half Price Hut).
 */
public class SpecialOffer extends Entity implements ViewEntity {
    private static final long serialVersionUID = 1L;

    @Column
    public long performance;

    @Column
    public double price;

    public double getPrice() {
        return price;
    }
}

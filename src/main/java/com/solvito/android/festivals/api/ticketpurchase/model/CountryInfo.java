package com.solvito.android.festivals.api.ticketpurchase.model;

import java.io.Serializable;

/**
 * A country the box office accepts in an address.
 */
public final class CountryInfo implements Serializable {

    private final String id;
    private final String name;

    public CountryInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}

package com.solvito.android.festivals.api.model;

import com.solvito.android.database.Column;
import com.solvito.android.database.Entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ViewEntity;

/**
 * The columns events and places share (table Listing, joined by oid).
 */
public abstract class Listing extends Entity implements ViewEntity {
    private static final long serialVersionUID = 1L;

    @Column
    public String name;

    /** The name as searched, e.g. without accents. */
    @Column
    public String nameShadow;

    /** HTML text. */
    @Column
    public String description;

    @Column
    public String phoneNumber;

    @Column
    public String mainImage;

    /** Comma-separated image ids. */
    @Column
    public String images;

    public List<String> getImageIds() {
        return splitIds(images);
    }

    public static List<String> splitIds(String ids) {
        return ids == null || ids.trim().length() == 0 ? new ArrayList<String>()
                : new ArrayList<String>(Arrays.asList(ids.trim().split("\\s*,\\s*")));
    }
}

package com.solvito.android.festivals.api.model;

import com.solvito.android.database.Column;
import com.solvito.android.database.Entity;

/**
 * An event category; listings are put in categories through ListingCategory.
 */
public class Category extends Entity {
    private static final long serialVersionUID = 1L;

    @Column
    public String name;

    @Column
    public Long parentCategory;

    public void setName(String name) {
        this.name = name;
    }
}

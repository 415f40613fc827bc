package com.solvito.android.festivals.api.map;

import com.google.android.maps.GeoPoint;
import com.solvito.android.database.Entity;

import java.io.Serializable;

/**
 * An entity to mark on the map: its position, the marker's title and snippet, and the entity
 * with its class, whose detail screen a tap on the marker opens.
 */
public class EntityMapItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private final double latitude;
    private final double longitude;
    private final String title;
    private final String snippet;
    private final Entity entity;
    private final Class<? extends Entity> entityClass;

    public EntityMapItem(double latitude, double longitude, String title, String snippet, Entity entity,
            Class<? extends Entity> entityClass) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.snippet = snippet;
        this.entity = entity;
        this.entityClass = entityClass;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public GeoPoint getLocation() {
        return new GeoPoint((int) Math.round(latitude * 1E6), (int) Math.round(longitude * 1E6));
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Entity getEntity() {
        return entity;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}

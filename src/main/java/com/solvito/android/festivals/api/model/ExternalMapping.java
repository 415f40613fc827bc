package com.solvito.android.festivals.api.model;

import com.solvito.android.database.Column;
import com.solvito.android.database.Condition;
import com.solvito.android.database.Entity;

import java.util.List;

import unnamed.SyncHelper;

/**
 * Ties an entity of this app (internalType, e.g. "Performance", and oid) to its id at the box
 * office (externalType, e.g. "performance", and externalId).
 */
public class ExternalMapping extends Entity {
    private static final long serialVersionUID = 1L;

    @Column
    public long internalId;

    @Column
    public String internalType;

    @Column
    public String externalId;

    @Column
    public String externalType;

    /**
     * @return the mapping of the app's entity, or null
     */
    public static ExternalMapping lookup(long internalId, String internalType) {
        return (ExternalMapping) findFirst(ExternalMapping.class,
                new Condition("internalId = ? AND internalType = ?", internalId, internalType));
    }

    /**
     * @return the mapping of the box office's id, or null
     */
    public static ExternalMapping find(String externalId, String externalType) {
        return (ExternalMapping) findFirst(ExternalMapping.class,
                new Condition("externalId = ? AND externalType = ?", externalId, externalType));
    }

    /**
     * @return the first entity matching the condition, or null
     */
    public static Entity findFirst(Class<? extends Entity> type, Condition condition) {
        List<? extends Entity> found = SyncHelper.getInstance().query(type, condition, null, null);
        return found.isEmpty() ? null : found.get(0);
    }
}

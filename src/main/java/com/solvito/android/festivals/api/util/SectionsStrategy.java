package com.solvito.android.festivals.api.util;

/**
 * Splits a result list into titled sections: consecutive rows with the same section id share a
 * header.
 */
public interface SectionsStrategy {
    boolean isSectioned();

    int getSectionId(Object item);

    String getSectionTitle(int sectionId);
}

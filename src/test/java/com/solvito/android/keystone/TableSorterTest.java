/*
 * Checks that tables flagged true come first, in ascending order of their number, and that tables
 * flagged false follow them.
 */
package com.solvito.android.keystone;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class TableSorterTest {

    @Test
    public void tablesSyncBySyncOrderThenThoseWithout() {
        // Configuration 0, Place 2 and Event 3 come first, then Listing.
        assertEquals(Arrays.asList("Configuration", "Place", "Event", "Listing"), new TableSorter().sortTables(
                Arrays.asList(new SyncTable("Listing", 0, false), new SyncTable("Event", 3, true),
                        new SyncTable("Configuration", 0, true), new SyncTable("Place", 2, true))));
    }
}

/*
 * Sorts sync tables by sync order and returns their names in that order.
 */
package com.solvito.android.keystone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class TableSorter
{
	private final Comparator<SyncTable> orderComparator = new SyncOrderComparator();

	public final List<String> sortTables(List<SyncTable> tables)
	{
		List<String> result = new ArrayList<String>();

		Collections.sort(tables, orderComparator);

		for (final SyncTable t : tables)
		{
			result.add(t.name);
		}

		return result;
	}
}

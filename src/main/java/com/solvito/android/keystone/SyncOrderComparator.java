/*
 * Orders sync tables by their sync order, putting tables that have one before tables that do not.
 */
package com.solvito.android.keystone;

import java.util.Comparator;

final class SyncOrderComparator implements Comparator<SyncTable>
{
	@Override
	public final int compare(SyncTable table1, SyncTable table2)
	{
		int o1 = table1.syncOrder;
		int o2 = table2.syncOrder;

		int result = 0;

		if (table1.hasSyncOrder && table2.hasSyncOrder)
		{
			// For example, orders 2 and 5 give -3, so the table with order 2 comes first.
			result = o1 - o2;
		}
		else if (table1.hasSyncOrder)
		{
			result = -1;
		}
		else if (table2.hasSyncOrder)
		{
			result = 1;
		}

		return result;
	}
}

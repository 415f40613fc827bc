/*
 * Immutable table entry: a name, a sync order, and a flag saying whether it has one.
 */
package com.solvito.android.keystone;

final class SyncTable
{
	final String  name;
	final int     syncOrder;
	final boolean hasSyncOrder;

	SyncTable(String name, int syncOrder, boolean hasSyncOrder)
	{
		this.name = name;
		this.syncOrder = syncOrder;
		this.hasSyncOrder = hasSyncOrder;
	}
}

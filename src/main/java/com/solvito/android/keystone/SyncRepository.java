/*
 * Reports local records that have not yet been pushed.
 */
package com.solvito.android.keystone;

import java.util.List;

public interface SyncRepository
{
	public int     getUnpushedCount();
	public List<?> getUnpushed();
}

/*
 * Thread-safe record of one sync run: pages planned and done, the first error code, and the ids of
 * deleted rows. Every method locks on the instance, and reset starts a new run.
 */
package com.solvito.android.keystone;

import java.util.ArrayList;
import java.util.List;

public final class SyncProgress
{
	private int pageCount;
	private int pagesCompleted;
	private int result;
	private final List<Long> deletedIds = new ArrayList<Long>();

	public synchronized void reset()
	{
		pageCount = 0;
		pagesCompleted = 0;
		result = 0;
		deletedIds.clear();
	}

	/**
	 * The first error of a sync stays until {@link #reset()}: 1 connection, 2 integrity,
	 * 3 authorisation.
	 */
	public synchronized void setResult(int result)
	{
		// Later errors are ignored: setting 2 and then 3 leaves 2. Setting 0 changes nothing.
		if (this.result == 0)
		{
			this.result = result;
		}
	}

	public synchronized int getErrorCode()
	{
		return result;
	}

	public synchronized int getPageCount()
	{
		return pageCount;
	}

	public synchronized void setPageCount(int pageCount)
	{
		this.pageCount = pageCount;
	}

	public synchronized void pageCompleted()
	{
		pagesCompleted++;
	}

	public synchronized int getPagesCompleted()
	{
		return pagesCompleted;
	}

	public synchronized void markDeleted(long id)
	{
		deletedIds.add(id);
	}

	public synchronized List<Long> getDeletedIds()
	{
		// Callers get a snapshot copy, so they can iterate it without holding the lock while
		// markDeleted adds ids.
		return new ArrayList<Long>(deletedIds);
	}
}

/*
 * Starts a sync, reports whether one is running, and exposes progress.
 */
package com.solvito.android.keystone;

public interface SyncService
{	
	public boolean isIdle();
	public void    sync();
	public SyncProgress getProgress();
}

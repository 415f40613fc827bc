/*
 * Supplies the base URL, schema version and table definitions for syncing.
 */
package com.solvito.android.keystone;

import java.util.Map;

public interface SyncConfig
{
	public String getBaseUrl();
	public int    getVersion();
	/**
	 * Maps each table name to its "options" and "columns" entries, as read by SyncEngine.
	 */
	public Map<String, Map<String, Object>> getTables();
}

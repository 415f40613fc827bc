package com.solvito.android.keystone;

import com.solvito.android.database.DatabaseConnector;
import com.solvito.android.database.DatabaseHelper;

/**
 * Builds the remote sync of a database: a SyncEngine fetching over HTTP.
 */
public final class SyncEngineFactory
{
	private SyncEngineFactory()
	{
	}

	public static SyncService create(SyncConfig config, DatabaseConnector connector, DatabaseHelper database)
	{
		return new SyncEngine(config, connector, new UrlConnectionHttpClient(), database);
	}
}

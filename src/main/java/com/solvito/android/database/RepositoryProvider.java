package com.solvito.android.database;

/**
 * Gives the repository that holds the local changes of a table to push to the sync server.
 */
public interface RepositoryProvider
{
	Object getRepository();
}

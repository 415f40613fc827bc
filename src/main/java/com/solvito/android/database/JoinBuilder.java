/*
 * Creates a Join from its three arguments and holds no state.
 */
package com.solvito.android.database;

/**
 * Builds a Join.
 */
public class JoinBuilder
{
	public Join join(String table, String requiredColumn, String alias)
	{
		return new Join(table, requiredColumn, alias);
	}
}

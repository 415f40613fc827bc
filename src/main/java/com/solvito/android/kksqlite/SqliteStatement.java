/*
 * Wraps a compiled Android SQLiteStatement: callers bind values by 1-based index, then call
 * execute, and release the statement with finalizeStatement. Only execute turns a SQLException
 * into the package's Exception.
 */
package com.solvito.android.kksqlite;

import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;

/**
 * A prepared statement; parameters are numbered from 1.
 */
public final class SqliteStatement
{
	private final SQLiteStatement statement;

	SqliteStatement(SQLiteStatement statement)
	{
		this.statement = statement;
	}

	public void bindString(int index, String value) throws Exception
	{
		// A null string is bound as SQL NULL instead of being passed to bindString.
		if (value == null)
		{
			statement.bindNull(index);
		}
		else
		{
			statement.bindString(index, value);
		}
	}

	public void bindInt(int index, int value) throws Exception
	{
		// Ints are widened to long, since SQLite binds both as integers.
		statement.bindLong(index, value);
	}

	public void bindLong(int index, long value) throws Exception
	{
		statement.bindLong(index, value);
	}

	public void bindDouble(int index, double value) throws Exception
	{
		statement.bindDouble(index, value);
	}

	public void execute() throws Exception
	{
		try
		{
			statement.execute();
		}
		catch (SQLException e)
		{
			throw new Exception("Could not execute statement", e);
		}
	}

	public void finalizeStatement() throws Exception
	{
		statement.close();
	}
}

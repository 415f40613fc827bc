/*
 * Wraps an Android SQLiteDatabase in three operations. query turns its arguments into strings and
 * returns a cursor already on its first row. prepare compiles a statement for later binding, and
 * execute runs SQL directly. A SQL error from any of them comes back as the package's Exception,
 * with the SQL text in the message.
 */
package com.solvito.android.kksqlite;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * A connection to one SQLite database, over android.database.sqlite.
 */
public final class SqliteConnection
{
	private final SQLiteDatabase db;

	public SqliteConnection(SQLiteDatabase db)
	{
		this.db = db;
	}

	/**
	 * Runs a query; the cursor starts on its first row. Arguments fill the ? placeholders
	 * in order.
	 */
	public SqliteCursor query(String sql, Object... args) throws Exception
	{
		String[] values = new String[args.length];
		for (int i = 0; i < args.length; i++)
		{
			// Null arguments stay null and every other argument is passed as its toString text,
			// because rawQuery binds only strings.
			values[i] = args[i] == null ? null : args[i].toString();
		}
		try
		{
			return new SqliteCursor(db.rawQuery(sql, values));
		}
		catch (SQLException e)
		{
			throw new Exception("Could not run query: " + sql, e);
		}
	}

	public SqliteStatement prepare(String sql) throws Exception
	{
		try
		{
			return new SqliteStatement(db.compileStatement(sql));
		}
		catch (SQLException e)
		{
			throw new Exception("Could not prepare statement: " + sql, e);
		}
	}

	public void execute(String sql, Object... args) throws Exception
	{
		try
		{
			db.execSQL(sql, args);
		}
		catch (SQLException e)
		{
			throw new Exception("Could not execute: " + sql, e);
		}
		catch (IllegalStateException e)
		{
			throw new Exception("Could not execute: " + sql, e);
		}
	}
}

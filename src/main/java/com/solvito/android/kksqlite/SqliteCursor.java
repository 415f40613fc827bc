package com.solvito.android.kksqlite;

import android.database.Cursor;

/**
 * The rows of a query, read from the current row; a new cursor stands on the first row.
 */
public final class SqliteCursor
{
	private final Cursor cursor;

	SqliteCursor(Cursor cursor)
	{
		this.cursor = cursor;
		cursor.moveToFirst();
	}

	public boolean isEmpty()
	{
		return cursor.getCount() == 0;
	}

	/**
	 * Moves to the next row; false when there is none.
	 */
	public boolean next()
	{
		return cursor.moveToNext();
	}

	public int getColumnIndex(String name)
	{
		return cursor.getColumnIndex(name);
	}

	public boolean isNull(int column)
	{
		return cursor.isNull(column);
	}

	public int getInt(int column)
	{
		return cursor.getInt(column);
	}

	public long getLong(int column)
	{
		return cursor.getLong(column);
	}

	public double getDouble(int column)
	{
		return cursor.getDouble(column);
	}

	public String getString(int column)
	{
		return cursor.getString(column);
	}

	public void close()
	{
		cursor.close();
	}
}

package com.solvito.android.database;

import java.io.Serializable;

/**
 * Joins the row of a table that an entity row points at (by a column named after the table in
 * lower case, or by its own oid when the entity is that table) under an alias, keeping only rows
 * where the given column of the joined table has a value.
 */
public class Join implements Serializable
{
	private static final long serialVersionUID = 1L;

	final String table;
	final String requiredColumn;
	final String alias;

	public Join(String table, String requiredColumn, String alias)
	{
		this.table = table;
		this.requiredColumn = requiredColumn;
		this.alias = alias;
	}
}

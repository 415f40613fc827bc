package com.solvito.android.database;

import java.io.Serializable;

/**
 * A row of the table named after the entity's class (and of the table that table joins, see
 * Schema): oid is the row's key, and each field marked @Column holds the column of its name.
 */
public abstract class Entity implements Serializable
{
	private static final long serialVersionUID = 1L;

	public long oid;
}

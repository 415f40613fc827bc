package com.solvito.android.database;

import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * The tables of the festival database, read from the schema.json resource: for each table its
 * sync options and its columns with their sync types (VARCHAR, INT, BIGINT, DOUBLE, GEOMETRY).
 * Every table also has the key column oid. The same map configures the sync of the tables.
 */
public final class Schema
{
	private static final int VERSION;
	private static final Map<String, Map<String, Object>> TABLES;

	static
	{
		try
		{
			InputStream in = Schema.class.getResourceAsStream("/schema.json");
			try
			{
				Map<String, Object> schema = new ObjectMapper().readValue(in, Map.class);
				VERSION = ((Number) schema.get("version")).intValue();
				TABLES = Collections.unmodifiableMap((Map<String, Map<String, Object>>) schema.get("tables"));
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Cannot read schema.json", e);
		}
	}

	private Schema()
	{
	}

	public static int getVersion()
	{
		return VERSION;
	}

	/**
	 * table name to {"options": {sync, pull, push, join, syncorder...}, "columns": {name: type}}
	 */
	public static Map<String, Map<String, Object>> getTables()
	{
		return TABLES;
	}

	public static boolean hasTable(String table)
	{
		return TABLES.containsKey(table);
	}

	public static Map<String, String> getColumns(String table)
	{
		return (Map<String, String>) TABLES.get(table).get("columns");
	}

	/**
	 * The table whose row of the same oid completes a row of this one, or null.
	 */
	public static String getJoin(String table)
	{
		return (String) ((Map<String, Object>) TABLES.get(table).get("options")).get("join");
	}

	public static void create(SQLiteDatabase db)
	{
		for (String table : TABLES.keySet())
		{
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
					.append(" (oid INTEGER PRIMARY KEY");
			for (Map.Entry<String, String> column : getColumns(table).entrySet())
			{
				sql.append(", ").append(column.getKey()).append(' ').append(sqlType(column.getValue()));
			}
			db.execSQL(sql.append(')').toString());
		}
	}

	public static void drop(SQLiteDatabase db)
	{
		for (String table : TABLES.keySet())
		{
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
	}

	private static String sqlType(String syncType)
	{
		String type = syncType.toUpperCase();
		if (type.equals("INT") || type.equals("BIGINT"))
		{
			return "INTEGER";
		}
		if (type.equals("DOUBLE"))
		{
			return "REAL";
		}
		return "TEXT";
	}
}

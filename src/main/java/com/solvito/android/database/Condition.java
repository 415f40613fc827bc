/*
 * Holds SQL condition text with its ? values and converts each value when built, so equal
 * conditions compare and hash alike. ComplexCondition joins these conditions, and DatabaseHelper
 * appends their text and values to its queries.
 */
package com.solvito.android.database;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * A WHERE clause: SQL text with ? placeholders and the values that fill them in order. Values
 * are kept as Long (whole numbers, dates as milliseconds, booleans as 1/0) or Double.
 */
public class Condition implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String sql;
	private final Object[] args;

	public Condition(String sql, Object... args)
	{
		this.sql = sql;
		// Values are converted here, so new Condition("a = ?", 5) and new Condition("a = ?", 5L)
		// both hold 5L and are equal.
		this.args = new Object[args.length];
		for (int i = 0; i < args.length; i++)
		{
			this.args[i] = toSqlValue(args[i]);
		}
	}

	public final String getSql()
	{
		return sql;
	}

	public final Object[] getArgs()
	{
		// Returns a copy, so callers cannot change the stored values.
		return args.clone();
	}

	/**
	 * A string that ModelFilterParser.parse turns back into an equal condition.
	 */
	public final String serialize()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sql", sql);
		map.put("args", Arrays.asList(args));
		try
		{
			// Jackson reads a whole number that fits in an int back as an Integer. The constructor
			// turns it into a Long again, so the parsed condition equals this one.
			return new ObjectMapper().writeValueAsString(map);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static Object toSqlValue(Object value)
	{
		if (value instanceof Date)
		{
			return ((Date) value).getTime();
		}
		if (value instanceof Boolean)
		{
			return ((Boolean) value) ? 1L : 0L;
		}
		// Checked before Number, so 2.5f stays 2.5 instead of becoming 2L.
		if (value instanceof Float || value instanceof Double)
		{
			return ((Number) value).doubleValue();
		}
		if (value instanceof Number)
		{
			return ((Number) value).longValue();
		}
		return value;
	}

	static Object[] concat(Object[] first, Object[] second)
	{
		List<Object> all = new ArrayList<Object>(Arrays.asList(first));
		all.addAll(Arrays.asList(second));
		return all.toArray();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Condition && sql.equals(((Condition) o).sql) && Arrays.equals(args, ((Condition) o).args);
	}

	@Override
	public int hashCode()
	{
		return sql.hashCode() * 31 + Arrays.hashCode(args);
	}

	@Override
	public String toString()
	{
		return sql + " " + Arrays.toString(args);
	}
}

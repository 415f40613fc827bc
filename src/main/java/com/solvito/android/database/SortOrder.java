package com.solvito.android.database;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * An ORDER BY clause (with ? placeholders and their values) and the page size of a paged query:
 * each query run with it reads the next page. A limit of 0 reads everything at once.
 */
public class SortOrder implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String clause;
	private final Object[] args;
	private final int limit;
	/** Offset of the page read last, -1 before the first. */
	private int offset = -1;

	public SortOrder(String clause, int limit, Object... args)
	{
		this.clause = clause;
		this.limit = limit;
		this.args = new Object[args.length];
		for (int i = 0; i < args.length; i++)
		{
			this.args[i] = Condition.toSqlValue(args[i]);
		}
	}

	public final String getClause()
	{
		return clause;
	}

	public final Object[] getArgs()
	{
		return args.clone();
	}

	public final int getLimit()
	{
		return limit;
	}

	/**
	 * Whether the page read last (or the one to read, before any) is the first.
	 */
	public final boolean isFirstPage()
	{
		return offset <= 0;
	}

	/**
	 * Moves on to the next page and returns its offset.
	 */
	final synchronized int nextPage()
	{
		offset = offset < 0 ? 0 : offset + limit;
		return offset;
	}

	/**
	 * A string that DatabaseHelper.parseSortOrder turns back into an equal sort order, starting
	 * again at the first page.
	 */
	public final String serialize()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("clause", clause);
		map.put("limit", limit);
		map.put("args", Arrays.asList(args));
		try
		{
			return new ObjectMapper().writeValueAsString(map);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static SortOrder parse(String text)
	{
		try
		{
			Map<String, Object> map = new ObjectMapper().readValue(text, Map.class);
			return new SortOrder((String) map.get("clause"), ((Number) map.get("limit")).intValue(),
					((List<Object>) map.get("args")).toArray());
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Not a serialized sort order: " + text, e);
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof SortOrder && clause.equals(((SortOrder) o).clause) && limit == ((SortOrder) o).limit
				&& Arrays.equals(args, ((SortOrder) o).args);
	}

	@Override
	public int hashCode()
	{
		return clause.hashCode() * 31 + limit;
	}

	@Override
	public String toString()
	{
		return clause + " " + Arrays.toString(args) + " limit " + limit;
	}
}

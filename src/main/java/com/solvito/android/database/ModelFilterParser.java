package com.solvito.android.database;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Reads a condition back from Condition.serialize.
 */
public class ModelFilterParser
{
	/**
	 * @return the condition, or null for null text
	 */
	public Condition parse(String text)
	{
		if (text == null)
		{
			return null;
		}
		try
		{
			Map<String, Object> map = new ObjectMapper().readValue(text, Map.class);
			return new Condition((String) map.get("sql"), ((List<Object>) map.get("args")).toArray());
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Not a serialized condition: " + text, e);
		}
	}
}

package com.solvito.android.database;

/**
 * Builds conditions: a column compared with a value, and conditions joined with OR / AND.
 */
public class ComplexCondition
{
	/**
	 * A String value is SQL text placed as it is (a quoted literal, or a list such as "(1,2)");
	 * any other value (number, Date, Boolean) is passed as a parameter.
	 */
	public static Condition compare(String column, String operator, Object value)
	{
		if (value instanceof String)
		{
			return new Condition(column + " " + operator + " " + value);
		}
		return new Condition(column + " " + operator + " ?", value);
	}

	public static Condition or(Condition first, Condition second)
	{
		return join("OR", first, second);
	}

	public static Condition and(Condition first, Condition second)
	{
		return join("AND", first, second);
	}

	private static Condition join(String operator, Condition first, Condition second)
	{
		return new Condition("(" + first.getSql() + ") " + operator + " (" + second.getSql() + ")",
				Condition.concat(first.getArgs(), second.getArgs()));
	}
}

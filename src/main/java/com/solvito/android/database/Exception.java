package com.solvito.android.database;

/**
 * A failure of the database layer: opening, querying or writing the festival data.
 */
public class Exception extends java.lang.Exception
{
	private static final long serialVersionUID = 1L;

	public Exception(String message)
	{
		super(message);
	}

	public Exception(String message, Throwable cause)
	{
		super(message, cause);
	}

	public Exception(Throwable cause)
	{
		super(cause);
	}
}

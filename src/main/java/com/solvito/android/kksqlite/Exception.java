package com.solvito.android.kksqlite;

/**
 * A failure reported by SQLite while preparing, binding or running a statement.
 */
public class Exception extends java.lang.Exception
{
	private static final long serialVersionUID = 1L;

	public Exception(String message, Throwable cause)
	{
		super(message, cause);
	}
}

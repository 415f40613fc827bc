/*
 * Returns a Boolean's value, treating null as false.
 */
package com.solvito.android.keystone;

final class BooleanUtils
{
	public static boolean isTrue(Boolean value)
	{
		// For example, a missing "sync" option is null and yields false.
		return (value == null ? false : value.booleanValue());
	}
}

/*
 * An immutable latitude and longitude pair that DatabaseHelper's distance sort orders read to
 * build their SQL arguments.
 */
package com.solvito.android.database;

import java.io.Serializable;

/**
 * A position in degrees.
 */
public class Point implements Serializable
{
	private static final long serialVersionUID = 1L;

	public final double latitude;
	public final double longitude;

	public Point(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}
}

/*
 * An Entity whose only state is a name, set once at construction and read through getHeaderName,
 * that also implements HeaderEntity.
 */
package com.solvito.android.festivals.api.fragment;

import com.solvito.android.database.Entity;

import unnamed.HeaderEntity;

public class Header extends Entity implements HeaderEntity
{
	private static final long serialVersionUID = -8270045832189358052L;
	
	private String headerName;

	public Header(String headerName)
	{
		this.headerName = headerName;
	}

	public final String getHeaderName()
	{
		return headerName;
	}
}

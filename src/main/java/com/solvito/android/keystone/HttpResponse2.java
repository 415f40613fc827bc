package com.solvito.android.keystone;

final class HttpResponse2
{
	final int    statusCode;
	final String body;

	HttpResponse2(int statusCode, String body)
	{
		this.statusCode = statusCode;
		this.body = body;
	}
}

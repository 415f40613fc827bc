/*
 * Immutable pair of an HTTP status code and its response body text.
 */
package com.solvito.android.keystone;

final class HttpResponse
{
	final int    statusCode;
	final String body;

	HttpResponse(int statusCode, String body)
	{
		this.statusCode = statusCode;
		this.body = body;
	}
}

/*
 * The interface the sync code uses to make its HTTP requests.
 */
package com.solvito.android.keystone;

import java.io.InputStream;

interface HttpClient
{
	public InputStream  get(String url);
	public int          getLastStatusCode();
	public HttpResponse post(String url, String data);
}

package com.solvito.android.keystone;

import java.io.InputStream;

interface HttpClient2
{
	public InputStream  get(String url);
	public int          getLastStatusCode();
	public HttpResponse2 post(String url, String data);
}

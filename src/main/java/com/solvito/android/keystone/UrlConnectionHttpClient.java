/*
 * Implements HttpClient with HttpURLConnection. Each request opens a connection with 30-second
 * timeouts, reads the whole body into memory, and disconnects. Bodies of error statuses are read
 * from the error stream. getLastStatusCode returns the status stored by the most recent get or
 * post. An IOException is not thrown; it is turned into status 0 with an empty body.
 */
package com.solvito.android.keystone;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HttpClient over HttpURLConnection. A failed request reads as status code 0 and an empty body.
 */
final class UrlConnectionHttpClient implements HttpClient
{
	/**
	 * Milliseconds, used for both the connect timeout and the read timeout.
	 */
	private static final int TIMEOUT = 30000;

	/**
	 * This is overwritten by every call, so it must be read straight after the request it belongs
	 * to.
	 */
	private int lastStatusCode;

	@Override
	public InputStream get(String url)
	{
		try
		{
			HttpURLConnection connection = open(url);
			lastStatusCode = connection.getResponseCode();
			// The body is fully buffered, so the caller's stream no longer depends on the
			// connection, which readBody has already closed.
			return new ByteArrayInputStream(readBody(connection));
		}
		catch (IOException e)
		{
			// Status 0 marks a failure that got no HTTP answer at all, such as a timeout or a
			// refused connection.
			lastStatusCode = 0;
			return new ByteArrayInputStream(new byte[0]);
		}
	}

	@Override
	public int getLastStatusCode()
	{
		return lastStatusCode;
	}

	@Override
	public HttpResponse post(String url, String data)
	{
		try
		{
			HttpURLConnection connection = open(url);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// The body is written as UTF-8 below, which matches the charset declared here.
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			try
			{
				out.write(data.getBytes("UTF-8"));
			}
			finally
			{
				out.close();
			}
			// The response code is read only after the output stream is closed, once the request
			// is fully sent.
			lastStatusCode = connection.getResponseCode();
			return new HttpResponse(lastStatusCode, new String(readBody(connection), "UTF-8"));
		}
		catch (IOException e)
		{
			lastStatusCode = 0;
			return new HttpResponse(0, "");
		}
	}

	private static HttpURLConnection open(String url) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		return connection;
	}

	private static byte[] readBody(HttpURLConnection connection) throws IOException
	{
		// From 400 upward the input stream throws, so the body of an error response comes from the
		// error stream instead.
		InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// The error stream can be null, for example when the response has no body; the result is
		// then an empty array.
		if (in != null)
		{
			try
			{
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;)
				{
					body.write(buffer, 0, n);
				}
			}
			finally
			{
				in.close();
			}
		}
		// The connection is released after reading, or after finding no body, since every request
		// here opens its own connection.
		connection.disconnect();
		return body.toByteArray();
	}
}

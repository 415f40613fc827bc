/*
 * Small static helpers: a null-or-empty text check, joining list items with a separator, and an
 * HTTP GET that returns the body as UTF-8 text. The GET can block (get) or run on a new thread
 * (getAsync), whose answer is posted back through a Handler. Both paths share read, which drains
 * the stream and closes it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Iterator;
import java.util.List;

/**
 * Text checks and plain HTTP GETs.
 */
public final class HttpUtils {

	private HttpUtils()
	{
	}

	public static boolean isEmpty(CharSequence text)
	{
		// A null text counts as empty, so callers need no separate null check.
		return text == null || text.length() == 0;
	}

	public static String join(List items, String separator)
	{
		StringBuilder joined = new StringBuilder();
		// The separator goes only between items: [a, b, c] with ", " gives "a, b, c", a one-item
		// list gives just that item, and an empty list gives "".
		for(Iterator it = items.iterator(); it.hasNext();)
		{
			joined.append(it.next());
			if(it.hasNext())
			{
				joined.append(separator);
			}
		}
		return joined.toString();
	}

	/**
	 * The body of a GET answered with 200; any other status throws IOException.
	 */
	public static String get(URI uri, int timeoutMs) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
		connection.setConnectTimeout(timeoutMs);
		connection.setReadTimeout(timeoutMs);
		try
		{
			// Any status other than 200 throws, so a 404 throws "HTTP 404" and even other 2xx
			// answers count as failures.
			if(connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			return read(connection.getInputStream());
		}
		finally
		{
			// Runs after read has consumed and closed the body, and also when the status check
			// throws.
			connection.disconnect();
		}
	}

	/**
	 * Runs the GET on its own thread and answers on the calling thread's looper (the main looper
	 * when the calling thread has none).
	 */
	public static void getAsync(final URI uri, final HttpCallback callback)
	{
		// The looper is taken on the calling thread before the worker starts; this is why the
		// callback runs there and not on the worker.
		final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				try
				{
					// The 30 s limit applies to connecting and to reading separately.
					final String result = get(uri, 30000);
					handler.post(new Runnable() {
						@Override
						public void run()
						{
							callback.onResponse(result);
						}
					});
				}
				catch(IOException e)
				{
					handler.post(new Runnable() {
						@Override
						public void run()
						{
							callback.onFailure();
						}
					});
				}
			}
		}).start();
	}

	static String read(InputStream in) throws IOException
	{
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for(int n; (n = in.read(buffer)) > 0;)
			{
				out.write(buffer, 0, n);
			}
			// The bytes are decoded only after all chunks are collected, so a multi-byte character
			// split across two 4096-byte reads still decodes correctly.
			return out.toString("UTF-8");
		}
		finally
		{
			// The stream is closed even when reading fails, so callers must not use it afterwards.
			in.close();
		}
	}
}

/*
 * Sends box office requests. call writes the request as a SOAP envelope, posts it over
 * HttpURLConnection, parses the answer envelope into values, and wraps the result or an error text
 * in a RequestCallback. send runs call on the current thread or on a new one, and the
 * RequestCallback then runs on the looper captured when the sender was built. readValue rebuilds
 * the answer as plain SoapObjects named anyType, so callers read properties by name.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Configurator;
import com.solvito.android.festivals.api.ticketpurchase.ValueCallback;
import com.solvito.util.Logger;

import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Posts a request as a SOAP 1.1 envelope to the box office end point (setting
 * configuration.box_office_end_point) and reads the answer back: no value gives null, one value a SoapObject
 * or its text, several a Vector. A SOAP fault is an error with its faultstring; a failed connection
 * an error with the connection message.
 */
public final class RequestSender {

	private static final String TAG = Logger.makeTag("FestivalsAPI", RequestSender.class);
	/**
	 * Used both to write Envelope and Body and to match the xsi:nil attribute when reading.
	 */
	private static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	private final Context context;
	private final Handler handler;

	public RequestSender(Context context)
	{
		this.context = context;
		// This is the looper of the constructing thread, or the main looper if that thread has
		// none; asynchronous answers are posted here.
		this.handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
	}

	/**
	 * Asynchronous: the answer reaches the callback later on this sender's thread. Otherwise it
	 * reaches it before send returns.
	 */
	public final void send(final SoapObject request, final ValueCallback callback, boolean async)
	{
		if(async)
		{
			new Thread(new Runnable() {
				@Override
				public void run()
				{
					// The network call and parsing run on the worker, and only the finished
					// RequestCallback is posted, so callback code runs on the handler's thread.
					handler.post(call(request, callback));
				}
			}).start();
		}
		else
		{
			// In this mode the network call blocks the caller until the callback has run.
			call(request, callback).run();
		}
	}

	private RequestCallback call(SoapObject request, ValueCallback callback)
	{
		try
		{
			final String endPoint = Configurator.getInstance().getString("configuration.box_office_end_point");
			final HttpURLConnection connection = (HttpURLConnection) new URL(endPoint).openConnection();
			connection.setConnectTimeout(30000);
			// Connecting is limited to 30 s and reading the answer to 300 s.
			connection.setReadTimeout(300000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// The SOAPAction header is the namespace and the operation name joined directly, with
			// no separator added.
			connection.setRequestProperty("SOAPAction", request.getNamespace() + request.getName());
			try
			{
				final OutputStream out = connection.getOutputStream();
				out.write(writeEnvelope(request).getBytes("UTF-8"));
				out.close();
				final int status = connection.getResponseCode();
				// Statuses of 400 and above are read from the error stream, so a SOAP fault sent
				// with an error status still reaches readEnvelope and its faultstring; a missing
				// stream becomes an IOException.
				final InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
				if(in == null)
				{
					throw new IOException("HTTP " + status);
				}
				return readEnvelope(HttpUtils.read(in), callback);
			}
			finally
			{
				// Runs only after HttpUtils.read has consumed and closed the answer stream.
				connection.disconnect();
			}
		}
		catch(IOException e)
		{
			Logger.logError(TAG, "Box office request " + request.getName() + " failed", e);
			// Connection failures and unreadable answers both become the same localized error
			// text, so call returns a RequestCallback instead of throwing.
			return new RequestCallback(callback, null, context.getString(StringIds.boxoffice_response_connection_error));
		}
		catch(XmlPullParserException e)
		{
			Logger.logError(TAG, "Box office answer to " + request.getName() + " unreadable", e);
			return new RequestCallback(callback, null, context.getString(StringIds.boxoffice_response_connection_error));
		}
	}

	static String writeEnvelope(SoapObject request) throws IOException
	{
		final StringWriter writer = new StringWriter();
		final XmlSerializer xml = Xml.newSerializer();
		xml.setOutput(writer);
		xml.startDocument("UTF-8", null);
		xml.setPrefix("soap", ENVELOPE);
		xml.setPrefix("xsi", XSI);
		// Only the request element is qualified with n0; its children are written with an empty
		// namespace.
		xml.setPrefix("n0", request.getNamespace());
		xml.startTag(ENVELOPE, "Envelope");
		xml.startTag(ENVELOPE, "Body");
		writeElement(xml, request.getNamespace(), request.getName(), request);
		xml.endTag(ENVELOPE, "Body");
		xml.endTag(ENVELOPE, "Envelope");
		xml.endDocument();
		return writer.toString();
	}

	private static void writeElement(XmlSerializer xml, String namespace, String name, Object value) throws IOException
	{
		xml.startTag(namespace, name);
		if(value == null)
		{
			// A null property becomes an empty element with xsi:nil="true", which readValue reads
			// back as null.
			xml.attribute(XSI, "nil", "true");
		}
		else if(value instanceof SoapObject)
		{
			final SoapObject object = (SoapObject) value;
			for(int i = 0; i < object.getPropertyCount(); i++)
			{
				// Nested SoapObjects recurse, so a property holding a SoapObject becomes a nested
				// element with its own children.
				writeElement(xml, "", object.getPropertyName(i), object.getProperty(i));
			}
		}
		else
		{
			// Any other value is written through toString, so an Integer 5 becomes the text "5".
			xml.text(value.toString());
		}
		xml.endTag(namespace, name);
	}

	static RequestCallback readEnvelope(String answer, ValueCallback callback) throws XmlPullParserException, IOException
	{
		final XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(new StringReader(answer));
		while(parser.next() != XmlPullParser.END_DOCUMENT)
		{
			// Body is matched by local name only; with namespace processing on, getName gives the
			// name without its prefix.
			if(parser.getEventType() == XmlPullParser.START_TAG && "Body".equals(parser.getName()))
			{
				// Moves to the first element inside Body, which is either the response wrapper or
				// a Fault.
				parser.nextTag();
				final Object body = readValue(parser);
				// readValue leaves the parser on the element's end tag, so getName here names the
				// element just read.
				if(body instanceof SoapObject && "Fault".equals(parser.getName()))
				{
					return new RequestCallback(callback, null, SoapUtils.getString((SoapObject) body, "faultstring"));
				}
				// A wrapper that is text or has no children gives a null result without an error.
				if(!(body instanceof SoapObject) || ((SoapObject) body).getPropertyCount() == 0)
				{
					return new RequestCallback(callback, null, null);
				}
				final SoapObject response = (SoapObject) body;
				if(response.getPropertyCount() == 1)
				{
					// With a single child the result is that child's value itself, such as a
					// SoapObject for one ticket type or a String for a plain value.
					return new RequestCallback(callback, response.getProperty(0), null);
				}
				final Vector<Object> values = new Vector<Object>();
				for(int i = 0; i < response.getPropertyCount(); i++)
				{
					values.add(response.getProperty(i));
				}
				// With several children the result is a Vector of their values in document order,
				// and the property names are dropped.
				return new RequestCallback(callback, values, null);
			}
		}
		// Reaching the end of the document without a Body is caught in call and reported as an
		// unreadable answer.
		throw new XmlPullParserException("no SOAP body");
	}

	/**
	 * Reads the element at the parser: text gives a String, child elements (or none) a SoapObject named
	 * anyType, xsi:nil null. The parser is left on the element's end tag.
	 */
	private static Object readValue(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		final String namespace = parser.getNamespace();
		// The nil attribute is read before the loop because attributes are only available while
		// the parser is on the start tag.
		final boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
		final StringBuilder text = new StringBuilder();
		final List<String> names = new ArrayList<String>();
		final List<Object> values = new ArrayList<Object>();
		// The loop ends at this element's own end tag, because each nested element is consumed
		// whole by the recursive call.
		while(parser.next() != XmlPullParser.END_TAG)
		{
			if(parser.getEventType() == XmlPullParser.TEXT)
			{
				text.append(parser.getText());
			}
			else if(parser.getEventType() == XmlPullParser.START_TAG)
			{
				names.add(parser.getName());
				values.add(readValue(parser));
			}
		}
		if(nil)
		{
			return null;
		}
		// Text counts only when there are no child elements, so whitespace between children is
		// ignored; a text made only of whitespace still comes back as a String.
		if(names.isEmpty() && text.length() > 0)
		{
			return text.toString();
		}
		// An element with neither text nor children becomes an empty SoapObject rather than "",
		// which readEnvelope treats as carrying no values.
		final SoapObject object = new SoapObject(namespace, "anyType");
		for(int i = 0; i < names.size(); i++)
		{
			object.addProperty(names.get(i), values.get(i));
		}
		return object;
	}
}

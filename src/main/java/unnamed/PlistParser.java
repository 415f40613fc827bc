package unnamed;

import android.util.Base64;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads an Apple XML property list: dict becomes a Map, array a List, string and date a String,
 * integer a Long, real a Double, true/false a Boolean and data a byte[].
 */
public class PlistParser {

	private Map<String, Object> root = new LinkedHashMap<String, Object>();

	/**
	 * Reads the plist, whose top-level value must be a dict, and closes the stream.
	 */
	@SuppressWarnings("unchecked")
	public void load(InputStream in) throws IOException {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, null, "plist");
			parser.nextTag();
			Object value = readValue(parser);
			if (!(value instanceof Map)) {
				throw new IOException("plist root is not a dict");
			}
			root = (Map<String, Object>) value;
		} catch (XmlPullParserException e) {
			throw new IOException("malformed plist: " + e.getMessage(), e);
		} finally {
			in.close();
		}
	}

	/**
	 * The dict stored under key at the top level, or null if there is none.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getDictionary(String key) {
		Object value = root.get(key);
		return value instanceof Map ? (Map<String, Object>) value : null;
	}

	private Object readValue(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, null, null);
		String tag = parser.getName();
		if ("dict".equals(tag)) {
			Map<String, Object> dict = new LinkedHashMap<String, Object>();
			while (parser.nextTag() == XmlPullParser.START_TAG) {
				parser.require(XmlPullParser.START_TAG, null, "key");
				String key = parser.nextText();
				parser.nextTag();
				dict.put(key, readValue(parser));
			}
			return dict;
		}
		if ("array".equals(tag)) {
			List<Object> array = new ArrayList<Object>();
			while (parser.nextTag() == XmlPullParser.START_TAG) {
				array.add(readValue(parser));
			}
			return array;
		}
		if ("true".equals(tag) || "false".equals(tag)) {
			parser.nextTag();
			return Boolean.valueOf(tag);
		}
		String text = parser.nextText();
		if ("string".equals(tag) || "date".equals(tag)) {
			return text;
		}
		if ("integer".equals(tag)) {
			return Long.valueOf(text.trim());
		}
		if ("real".equals(tag)) {
			return Double.valueOf(text.trim());
		}
		if ("data".equals(tag)) {
			return Base64.decode(text, Base64.DEFAULT);
		}
		throw new XmlPullParserException("unknown plist element <" + tag + ">", parser, null);
	}
}

package unnamed;

import org.ksoap2.htc_namespace_fix.serialization.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads properties of a box office answer. An absent or empty property reads as "" (0, false).
 */
public final class SoapUtils {

	private SoapUtils()
	{
	}

	public static String getString(h object, String name)
	{
		final Object value = object.d(name);
		if(value == null || (value instanceof h && ((h) value).getPropertyCount() == 0))
		{
			return "";
		}
		return value.toString();
	}

	public static int getInt(h object, String name)
	{
		final String value = getString(object, name);
		return value.length() == 0 ? 0 : Integer.parseInt(value.trim());
	}

	public static boolean getBoolean(h object, String name)
	{
		return Boolean.parseBoolean(getString(object, name).trim());
	}

	public static List<h> getPropertiesNamed(h object, String name)
	{
		final List<h> found = new ArrayList<h>();
		for(int i = 0; i < object.getPropertyCount(); i++)
		{
			if(name.equals(object.getPropertyName(i)) && object.getProperty(i) instanceof h)
			{
				found.add((h) object.getProperty(i));
			}
		}
		return found;
	}
}

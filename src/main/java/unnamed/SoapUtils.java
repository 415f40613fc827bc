/*
 * Static helpers that read named properties of a ksoap2 SoapObject as string, int or boolean, the
 * latter two built on getString, plus a lookup of every nested object under one name.
 */
package unnamed;

import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads properties of a box office answer. An absent or empty property reads as "" (0, false).
 */
public final class SoapUtils {

	private SoapUtils()
	{
	}

	public static String getString(SoapObject object, String name)
	{
		final Object value = object.getPropertySafely(name);
		// A nested SoapObject with no properties counts as empty too; any other value gives its
		// toString.
		if(value == null || (value instanceof SoapObject && ((SoapObject) value).getPropertyCount() == 0))
		{
			return "";
		}
		return value.toString();
	}

	public static int getInt(SoapObject object, String name)
	{
		final String value = getString(object, name);
		// Trimmed before parsing, so " 42 " gives 42; text that is not a number throws
		// NumberFormatException.
		return value.length() == 0 ? 0 : Integer.parseInt(value.trim());
	}

	public static boolean getBoolean(SoapObject object, String name)
	{
		return Boolean.parseBoolean(getString(object, name).trim());
	}

	public static List<SoapObject> getPropertiesNamed(SoapObject object, String name)
	{
		final List<SoapObject> found = new ArrayList<SoapObject>();
		for(int i = 0; i < object.getPropertyCount(); i++)
		{
			// Properties with the name but a plain value are skipped; results keep the object's
			// property order.
			if(name.equals(object.getPropertyName(i)) && object.getProperty(i) instanceof SoapObject)
			{
				found.add((SoapObject) object.getProperty(i));
			}
		}
		return found;
	}
}

/*
 * Holds two private static maps of date-format patterns, filled once when the class loads: one
 * keyed by a language code string, one keyed by a Locale object.
 */
package com.solvito.android.dateFormatter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Locale-specific format strings
 */
final public class DatePatternMaps
{

	private static final Map	localeDatePatterns;
	private static final Map	languageDatePatterns;

	static
	{
		languageDatePatterns = new HashMap();
		languageDatePatterns.put("ja", "yyyy年MMMMd日");
		languageDatePatterns.put("zh", "yyyy年M月d日");
		languageDatePatterns.put("ko", "yyyy년 MMMM d일");
		localeDatePatterns = new HashMap();
		localeDatePatterns.put(Locale.US, "MMM d yyyy");
	}
}

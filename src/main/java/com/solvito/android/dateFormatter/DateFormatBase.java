/*
 * Declares an empty public class that DateFormatRelative and DateFormatSimple extend; it adds no
 * members.
 */
package com.solvito.android.dateFormatter;

public class DateFormatBase {

}

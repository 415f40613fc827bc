/*
 * Declares a final public class with an empty body; it defines no parsing methods.
 */
package com.solvito.android.dateFormatter;

final public class DateParseHelper {

}

/*
 * Declares a final public class with no members, so it offers no utility methods.
 */
package com.solvito.android.dateFormatter;

final public class DateTimeUtils {

}

/*
 * Declares a final public class with no fields or methods in its body.
 */
package com.solvito.android.dateFormatter;

final public class DateRangeHelper {

}

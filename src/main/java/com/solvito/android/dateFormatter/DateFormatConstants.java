/*
 * Declares a final public class that defines no constants, fields or methods at all.
 */
package com.solvito.android.dateFormatter;

final public class DateFormatConstants {

}

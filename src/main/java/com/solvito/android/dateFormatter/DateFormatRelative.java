/*
 * Declares a final subclass of DateFormatBase that adds no fields or methods of its own.
 */
package com.solvito.android.dateFormatter;

final public class DateFormatRelative extends DateFormatBase {

}

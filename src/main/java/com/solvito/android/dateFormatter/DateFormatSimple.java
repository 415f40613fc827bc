/*
 * Declares a final subclass of DateFormatBase with an empty body and no overrides.
 */
package com.solvito.android.dateFormatter;

final public class DateFormatSimple extends DateFormatBase {

}

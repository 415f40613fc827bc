/*
 * Declares a final public class with an empty body; it creates nothing and has no methods.
 */
package com.solvito.android.dateFormatter;

final public class DateFormatFactory {

}

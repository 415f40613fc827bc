/*
 * Declares a final public class whose body is empty, holding no pattern or state.
 */
package com.solvito.android.dateFormatter;

final public class DateFormatTemplate {

}

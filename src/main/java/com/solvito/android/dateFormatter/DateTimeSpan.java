/*
 * Declares a final public class with an empty body, holding no span or state.
 */
package com.solvito.android.dateFormatter;

final public class DateTimeSpan {

}

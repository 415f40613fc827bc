/*
 * Declares a final public class with no fields or methods, so it holds no state.
 */
package com.solvito.android.dateFormatter;

final public class DateFormatCache {

}

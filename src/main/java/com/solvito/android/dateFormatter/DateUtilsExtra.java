/*
 * Declares a final public class whose body is empty, with no fields or methods.
 */
package com.solvito.android.dateFormatter;

final public class DateUtilsExtra {
}

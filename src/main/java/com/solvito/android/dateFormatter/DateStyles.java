/*
 * Declares a final public class that defines no style constants, fields or methods.
 */
package com.solvito.android.dateFormatter;

final public class DateStyles {

}

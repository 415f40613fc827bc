/*
 * Declares a final public class with no members, so it has no locale logic.
 */
package com.solvito.android.dateFormatter;

final public class DateLocaleSupport {

}

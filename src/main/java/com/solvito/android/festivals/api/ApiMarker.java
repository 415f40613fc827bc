/*
 * Declares an empty final public class with no fields, methods or nested types.
 */
package com.solvito.android.festivals.api;

public final class ApiMarker {}

package com.solvito.android.festivals.api.exception;

/**
 * An exception that will be thrown when there is a failure to use a part of the interface we were
 * relying on.
 * 
 */
@SuppressWarnings("serial")
public class InterfaceConstructionException extends RuntimeException
{

  /**
   * Unchecked, so lookup code need not declare it.
   */
  public InterfaceConstructionException()
  {
    super();
  }

  /**
   * SearchFragment throws this when a result cell class has no public constructor taking a
   * Context.
   */
  public InterfaceConstructionException(String detailMessage)
  {
    super(detailMessage);
  }
}

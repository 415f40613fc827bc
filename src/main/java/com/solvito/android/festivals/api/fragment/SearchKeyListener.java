package com.solvito.android.festivals.api.fragment;

/**
 * An interface we can set on a SearchFragment in order to receive events about
 * key presses in the interface.
 * 
 */
public interface SearchKeyListener
{
  /**
   * Called when we receive a key event. Will only be fulfilled
   * if the activity hasn't handled the keys.
   * 
   * @param keyCode
   *          The key code of the pressed key
   * @return If this fragment handled the keypress
   * @see SearchFragment
   */
  boolean onSearchKey(int keyCode);

  /**
   * Called when we receive key BACK. Will only be fulfilled
   * if the activity hasn't handled the keys.
   * 
   * @return If this fragment handled backkeypress
   */
  boolean onBackPressed();
}

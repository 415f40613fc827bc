/*
 * Reacts to sync messages for the half-price-hut fragment. A failure sets HalfPriceHutActivity's
 * static failureMessage first and then asks the activity to show dialog 301, so the text is in
 * place before the dialog is requested. A data-change message refreshes the fragment's search
 * results.
 */
package com.solvito.android.festivals.api.fragment;

import android.os.Handler;
import android.os.Message;

import com.solvito.android.festivals.api.activity.HalfPriceHutActivity;
import com.solvito.android.keystone.SyncProgress;

import unnamed.SyncManager;

final class HalfPriceHutHandler extends Handler {
  HalfPriceHutHandler(HalfPriceHutFragment fragment) {
      this.fragment = fragment;
  }

  /* (non-Javadoc)
   * @see android.os.Handler#handleMessage(android.os.Message)
   */
  public final void handleMessage(Message msg) {
      switch (msg.what) {
          // A -1 carries no SyncProgress, so it always reports the generic error.
          case -1:
              HalfPriceHutActivity.failureMessage = "Unknown Error";
              if (this.fragment.getActivity() != null) {
                  this.fragment.getActivity().showDialog(301);
              }
              break;
          case SyncManager.MESSAGE_DATA_CHANGED:
              // The refresh is skipped while the fragment has no adapter yet.
              if (this.fragment.adapter != null) {
                  this.fragment.searchController.refreshResults();
              }
              break;
          case SyncManager.MESSAGE_SYNC_FINISHED:
              // msg.obj must be a SyncProgress here, and an error code of zero or below shows
              // nothing. For example, code 2 gives "Integrity Error" and code 7 falls to "Unknown
              // Error".
              SyncProgress progress = (SyncProgress) msg.obj;
              if (progress.getErrorCode() > 0) {
                  switch (progress.getErrorCode()) {
                      case 1:
                          HalfPriceHutActivity.failureMessage = "Connection Error";
                          break;
                      case 2:
                          HalfPriceHutActivity.failureMessage = "Integrity Error";
                          break;
                      default:
                          HalfPriceHutActivity.failureMessage = "Unknown Error";
                  }
                  // getActivity() is null once the fragment is detached; in that case the message
                  // is still stored but no dialog is requested.
                  if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().showDialog(301);
                }
              }
              break;
      }
  }

  final HalfPriceHutFragment fragment;
}

/*
 * When the loading dialog is cancelled, for example with BACK, tells the host activity through
 * FeedListener.onFeedCancelled; the cast requires the activity to implement FeedListener.
 */
package com.solvito.android.festivals.api.fragment;

import android.content.DialogInterface;

final class LoadingCancelListener implements DialogInterface.OnCancelListener {
       LoadingCancelListener(LoadingDialogFragment dialog) {
        this.dialog = dialog;
      }

      public final void onCancel(final DialogInterface dialogInterface) {
          ((FeedListener) this.dialog.getActivity()).onFeedCancelled();
      }

      final LoadingDialogFragment dialog;
    }

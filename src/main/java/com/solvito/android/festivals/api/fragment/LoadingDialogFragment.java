package com.solvito.android.festivals.api.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.solvito.android.festivals.api.StringIds;

/**
 * Creates a simple dialog with a loading message.  If the dialog is
 * cancelled for any reason (such as pressing BACK) then we notify the parent
 * activity that the feed has been cancelled.
 * 
 */
public final class LoadingDialogFragment extends DialogFragment {

    /**
     * Initialises a new instance of the fragment.
     * 
     * @return A new instance of the loading dialog fragment.
     */
    public static LoadingDialogFragment newInstance() {
        final LoadingDialogFragment f = new LoadingDialogFragment();
        f.setArguments(new Bundle());
        return f;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
     */
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog dialog =
                new AlertDialog.Builder(getActivity()).create();
        dialog.setMessage(getString(StringIds.twitter_feed_loading));
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new LoadingCancelListener(this));

        return dialog;
    }
}

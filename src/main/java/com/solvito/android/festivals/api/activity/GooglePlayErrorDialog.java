/*
 * A DialogFragment whose dialog is a plain alert with a title, a message and a single OK button.
 */
package com.solvito.android.festivals.api.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.solvito.android.festivals.api.StringIds;

/**
 * Tells that the map needs Google Play services, which are not installed.
 */
public class GooglePlayErrorDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built on getActivity(), so the fragment must be attached here; the null listener means
        // OK only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(StringIds.common_google_play_services_install_title)
                .setMessage(StringIds.common_google_play_services_install_text_phone)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}

package com.solvito.android.festivals.api.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinning progress dialog with a title and a message, which the back key cannot dismiss.
 */
public class LoadingProgressDialog extends ProgressDialog {

    public LoadingProgressDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
        setIndeterminate(true);
        setCancelable(false);
    }
}

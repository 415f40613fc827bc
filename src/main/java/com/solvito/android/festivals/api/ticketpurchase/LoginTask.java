/*
 * AsyncTask that runs a BackgroundTask's execute on a worker thread, then hands the result, cast
 * to LoginResult, to onResult on the main thread.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import android.os.AsyncTask;

final class LoginTask extends AsyncTask {
    final AsyncTaskRunner runner;
    final BackgroundTask task;

    LoginTask(AsyncTaskRunner runner, BackgroundTask task) {
        this.runner = runner;
        this.task = task;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.task.execute(params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.task.onResult((LoginResult) result);
    }
}

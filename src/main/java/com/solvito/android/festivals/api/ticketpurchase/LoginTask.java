package com.solvito.android.festivals.api.ticketpurchase;

import android.os.AsyncTask;

import org.apache.http.client.HttpClient;

/**
 * Runs the task's network call off the main thread and passes the LoginResult back in
 * onPostExecute, which runs on the main thread.
 */
final class LoginTask extends AsyncTask {
    final AsyncTaskRunner runner;
    final BackgroundTask task;

    LoginTask(AsyncTaskRunner runner2, BackgroundTask task2) {
        this.runner = runner2;
        this.task = task2;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return (LoginResult) this.task.execute((HttpClient[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.task.onResult((LoginResult) result);
    }
}

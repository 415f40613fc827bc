/*
 * Loads the performances matching a condition off the UI thread and hands them to the fragment's
 * calendar adapter.
 */
package com.solvito.android.festivals.api.fragment;

import android.os.AsyncTask;

import com.solvito.android.database.Condition;
import com.solvito.android.festivals.api.model.Performance;

import java.util.ArrayList;
import java.util.List;

import unnamed.SyncHelper;

final class PerformanceLoadTask extends AsyncTask {
  final PerformanceListFragment fragment;

  PerformanceLoadTask(PerformanceListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    List<Performance> results = null;
    // Callers pass a one-element Condition array, and that element may be null.
    Condition query = ((Condition[]) params)[0];
    if (query != null) {
      results = SyncHelper.getInstance().query(
          Performance.class, query, null, null);
    } else {
      // A null condition means there are no saved ids, so the adapter gets an empty list without a
      // query.
      results = new ArrayList<Performance>();
    }
    return results;
  }

  @Override
  protected final void onPostExecute(Object newList) {
    final List<Performance> performances = (List<Performance>) newList;
    // Runs on the UI thread, so the adapter can be updated directly.
    fragment.adapter.setPerformances(performances);
  }
}

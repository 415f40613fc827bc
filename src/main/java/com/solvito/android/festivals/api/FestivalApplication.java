package com.solvito.android.festivals.api;

import android.app.Application;

import unnamed.SyncHelper;

/**
 * The app: opens the festival database when it starts.
 */
public class FestivalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SyncHelper.open(this);
    }
}

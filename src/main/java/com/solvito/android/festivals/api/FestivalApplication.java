package com.solvito.android.festivals.api;

import android.app.Application;

import unnamed.LocationStore;
import unnamed.SyncHelper;

/**
 * The app: opens the festival database and takes the saved custom location into use when it starts.
 */
public class FestivalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SyncHelper.open(this);
        LocationStore.restore(this);
    }
}

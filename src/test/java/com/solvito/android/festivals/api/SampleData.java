package com.solvito.android.festivals.api;

import com.solvito.android.keystone.SyncProgress;
import com.solvito.android.keystone.SyncService;

import org.robolectric.RuntimeEnvironment;

import unnamed.SyncHelper;
import unnamed.SyncManager;

/**
 * For screen tests: syncs the sample festival data of the sync server stand-in
 * (stubs/server/sync-data.json) into the app's database through the app's own sync, on the
 * calling thread, then takes its configuration rows into use.
 */
public final class SampleData {

    private SampleData() {
    }

    public static SyncProgress load() throws Exception {
        StandIns.start();
        SyncHelper.open(RuntimeEnvironment.getApplication());
        SyncService sync = SyncManager.createRemoteSync();
        sync.sync();
        SyncHelper.getInstance().sync();
        return sync.getProgress();
    }
}

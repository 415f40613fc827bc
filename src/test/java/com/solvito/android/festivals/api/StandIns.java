package com.solvito.android.festivals.api;

/**
 * Starts the stand-ins of stubs/server on 127.0.0.1, once per test JVM, for the start command
 * and the tests that go through them.
 */
public final class StandIns {

    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        com.solvito.standin.SyncServer.start();
        com.solvito.standin.BoxOfficeServer.start();
        com.solvito.standin.LoginServer.start();
        com.solvito.standin.TicketCheckServer.start();
    }
}

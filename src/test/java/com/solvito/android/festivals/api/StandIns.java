package com.solvito.android.festivals.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.solvito.android.festivals.api.ticketpurchase.FringeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        com.solvito.standin.TicketCheckServer.start();
        com.solvito.standin.LoginServer.start();
        com.solvito.standin.FeedServer.start();
    }

    /**
     * Does what Android does when the screens bind FringeService: Robolectric's host gives a null
     * binder unless one is registered.
     */
    public static FringeService connectServices() {
        Application app = RuntimeEnvironment.getApplication();
        FringeService service = Robolectric.setupService(FringeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FringeService.class),
                service.onBind(null));
        return service;
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solvito.android.database.Schema;
import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.SampleData;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.model.Category;
import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.Place;
import com.solvito.android.festivals.api.ticketpurchase.FringeService;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceMediator;
import com.solvito.android.keystone.SyncConfig;
import com.solvito.android.keystone.SyncEngineFactory;
import com.solvito.android.keystone.SyncProgress;
import com.solvito.android.keystone.SyncService;
import com.solvito.standin.SyncServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    /**
     * The single SyncHelper instance, shared by the tests and by the engines they build.
     */
    private final SyncHelper helper = SyncHelper.getInstance();

    @Before
    public void openEmptyDatabase() throws Exception {
        StandIns.start();
        SyncHelper.open(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetServer() throws Exception {
        SyncServer.reset();
    }

    @Test
    public void fullSyncFillsTheEmptyDatabaseAndReportsToHandlers() throws Exception {
        SyncManager manager = new SyncManager(null);
        List<Message> messages = new ArrayList<Message>();
        manager.addHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message is copied with Message.obtain because the looper recycles the
                // original once handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        });
        manager.sync();
        finish(manager);

        // The first two messages are 302 and then 303; the second carries the finished progress,
        // with no error and all 18 pages done.
        assertEquals(Arrays.asList(302, 303), Arrays.asList(messages.get(0).what, messages.get(1).what));
        SyncProgress progress = (SyncProgress) messages.get(1).obj;
        assertEquals(0, progress.getErrorCode());
        assertEquals(18, progress.getPageCount());
        assertEquals(18, progress.getPagesCompleted());
        assertEquals(6, helper.query(Category.class, null, null, null).size());
        assertEquals(14, helper.query(Performance.class, null, null, null).size());
        Event event = helper.getEvent(101);
        assertEquals("The Late Night Laugh", event.name);
        assertTrue(event.hasFriendsAvailable());
        assertEquals(3, helper.getPerformances(101).size());
        assertEquals(6.25, helper.getOffer(401).getPrice(), 0);
        assertEquals(55.9496, helper.getPlace(201).getLatitude(), 0);
    }

    @Test
    public void incrementalSyncAppliesChangesAndDeletesKeepingRowsNewerThanTheirDeletion() throws Exception {
        // Starts from the sample data so the server's changes are applied on top; Event 103 is
        // deleted and then put again, which makes its row newer than the deletion.
        SampleData.load();
        SyncServer.put("Event", eventRow(102, "Hamlet in Ten Minutes"));
        SyncServer.delete("Performance", 405);
        SyncServer.delete("Event", 103);
        SyncServer.put("Event", eventRow(103, "Brass at Noon"));

        SyncService sync = SyncManager.createRemoteSync();
        sync.sync();

        assertEquals(0, sync.getProgress().getErrorCode());
        // Only Performance 405 is reported deleted; 103 survives as Brass at Noon, and 13
        // performances remain.
        assertEquals(Collections.singletonList(405L), sync.getProgress().getDeletedIds());
        assertEquals("Hamlet in Ten Minutes", helper.getEvent(102).name);
        assertNull(helper.getPerformance(405));
        assertEquals("Brass at Noon", helper.getEvent(103).name);
        assertEquals(13, helper.query(Performance.class, null, null, null).size());
    }

    @Test
    public void aRowTheServerDoesNotHaveFailsTheIntegrityCheck() throws Exception {
        // A Category row written straight into the table, with oid 99, which the server does not
        // have.
        helper.getConnector().getConnection().execute(
                "INSERT INTO Category (oid, name, lastUpdated) VALUES (?, ?, ?)", 99, "Lost", 1);

        SyncService sync = SyncManager.createRemoteSync();
        sync.sync();

        // Error code 2 is reported, yet the 14 performances still arrive.
        assertEquals(2, sync.getProgress().getErrorCode());
        assertEquals(14, helper.query(Performance.class, null, null, null).size());
    }

    @Test
    public void aRefusedTableStopsTheSyncInSyncOrder() throws Exception {
        // The server is told to refuse Place with 403.
        SyncServer.deny("Place", 403);

        SyncService sync = SyncManager.createRemoteSync();
        sync.sync();

        // Error code 3: Category, synced before Place, has its 6 rows, while Place and Event,
        // which come after it, stay empty.
        assertEquals(3, sync.getProgress().getErrorCode());
        assertEquals(6, helper.query(Category.class, null, null, null).size());
        assertEquals(0, helper.query(Place.class, null, null, null).size());
        assertEquals(0, helper.query(Event.class, null, null, null).size());
    }

    @Test
    public void theEngineIsBusyWhileASyncWaitsForTheServerAndIdleAfterIt() throws Exception {
        SyncService sync = SyncManager.createRemoteSync();
        Thread running = new Thread(sync::sync);
        boolean busy = false;
        // The loop polls isIdle up to 500 times, 10 ms apart, while this thread holds the
        // SyncServer class monitor; busy records whether the engine ever reported not idle.
        synchronized (SyncServer.class) {
            running.start();
            for (int i = 0; i < 500 && !busy; i++, Thread.sleep(10)) busy = !sync.isIdle();
        }
        // After the sync thread ends, the same engine must report idle again.
        running.join();
        assertTrue(busy);
        assertTrue(sync.isIdle());
    }

    @Test
    public void aRowTheDatabaseCannotTakeRollsItsPageBackAndALaterSyncRuns() throws Exception {
        Map<String, Object> row = eventRow(109, "Dance Night");
        // A text value in friendsAvailable gives a row the database cannot take, so the sync
        // throws.
        row.put("friendsAvailable", "yes");
        SyncServer.put("Event", row);
        SyncService sync = SyncManager.createRemoteSync();
        try {
            sync.sync();
            fail();
        } catch (Exception expected) {
        }
        // No transaction is left open, so the failed page was rolled back.
        assertFalse(helper.getConnector().getWritableDatabase().inTransaction());

        // With a corrected row, the same engine syncs again, here on a new thread, and the event
        // arrives.
        SyncServer.put("Event", eventRow(109, "Dance Night"));
        Thread later = new Thread(sync::sync);
        later.start();
        later.join();
        assertEquals("Dance Night", helper.getEvent(109).name);
    }

    @Test
    public void aPushTableWithoutARepositoryLeavesTheOtherTablesSyncing() throws Exception {
        // Category is marked sync and push with no columns; the sync still ends without error and
        // Configuration is filled.
        SyncService sync = syncOf(Map.of("Category", Map.of("options", Map.of("sync", true, "push", true), "columns", Map.of()),
                "Configuration", Schema.getTables().get("Configuration")));
        sync.sync();

        assertEquals(0, sync.getProgress().getErrorCode());
        assertEquals("Europe/London", configValue("time_zone"));
    }

    @Test
    public void aTableWithoutOptionsIsLeftOutOfTheSync() throws Exception {
        // Listing has columns but no options map, so only Category's 6 rows are synced.
        syncOf(Map.of("Listing", Map.of("columns", Schema.getColumns("Listing")),
                "Category", Schema.getTables().get("Category"))).sync();

        assertEquals(6, helper.query(Category.class, null, null, null).size());
    }

    @Test
    public void aGeometryColumnStoresTheServersText() throws Exception {
        SyncServer.put("Configuration", Map.of("id", 9, "key", "site", "value", "POINT(-3.19 55.95)"));
        // value is declared GEOMETRY, and the server's POINT text is stored as it came.
        syncOf(Map.of("Configuration", Map.of("options", Map.of("sync", true, "pull", true),
                "columns", Map.of("key", "VARCHAR", "value", "GEOMETRY", "lastUpdated", "BIGINT")))).sync();

        assertEquals("POINT(-3.19 55.95)", configValue("site"));
    }

    @Test
    public void startingTheServiceForAFullSyncLeavesTheDataReadable() throws Exception {
        // the mediator's SyncManager is static and outlives the app of an earlier test
        Field field = FringeServiceMediator.class.getDeclaredField("syncManager");
        field.setAccessible(true);
        field.set(null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FringeService.class)
                .setAction("INTENT_ACTION_PERFORM_FULL_SYNC_IF_REQUIRED");
        // startCommand(0, 1) delivers the full-sync intent with flags 0 and start id 1, which
        // starts the manager updating and posts the notification.
        FringeService service = Robolectric.buildService(FringeService.class, intent).create().startCommand(0, 1).get();

        SyncManager manager = service.getSyncManager();
        assertTrue(manager.isUpdating());
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Updating festival data", shadowOf(notifications).getAllNotifications().get(0)
                .extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Once finish returns the sync is over: the notification has been removed, and the synced
        // data and configuration can be read.
        finish(manager);

        assertEquals(0, shadowOf(notifications).size());

        assertEquals("Castle Rock Hall", helper.getPlace(201).name);
        assertEquals("Europe/London", Configuration.getConfigValue("time_zone"));
        assertEquals(false, manager.isSyncRequired());
    }

    /**
     * Builds an Event row for the server, with nameShadow set to the lower-case name and category
     * set to Theatre; a LinkedHashMap lets a test add or change a field.
     */
    private static Map<String, Object> eventRow(long id, String name) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("id", id);
        row.put("name", name);
        row.put("nameShadow", name.toLowerCase());
        row.put("category", "Theatre");
        return row;
    }

    private SyncService syncOf(Map<String, ? extends Map<String, ?>> tables) {
        return SyncEngineFactory.create(new SyncConfig() {
            public String getBaseUrl() { return SyncServer.BASE_URL; }
            public int getVersion() { return Schema.getVersion(); }
            public Map<String, Map<String, Object>> getTables() { return (Map<String, Map<String, Object>>) tables; }
        }, helper.getConnector(), helper.getDatabase());
    }

    private String configValue(String key) throws Exception {
        // Reads the value column of the single Configuration row that has the given key.
        return helper.getConnector().getConnection().query("SELECT value FROM Configuration WHERE key = ?", key).getString(0);
    }

    private static void finish(SyncManager manager) throws InterruptedException {
        // Polls up to 3000 times, 10 ms apart (about 30 seconds), idling the main looper so
        // handler messages are delivered, until isUpdating turns false.
        for (int i = 0; i < 3000 && manager.isUpdating(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A non-null remoteSync shows that the manager did build its engine.
        assertNotNull(manager.remoteSync);
    }
}

package unnamed;

import android.content.Context;

import com.solvito.android.database.Condition;
import com.solvito.android.database.DatabaseConnector;
import com.solvito.android.database.DatabaseHelper;
import com.solvito.android.database.Entity;
import com.solvito.android.database.Join;
import com.solvito.android.database.SortOrder;
import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.Place;
import com.solvito.android.festivals.api.model.SpecialOffer;

import java.util.List;

/**
 * The app's festival database: opened when the app starts (open), read by the screens, and
 * written by the sync through getConnector and getDatabase. A failing query throws
 * IllegalStateException.
 */
public final class SyncHelper {
    public static final String DATABASE_NAME = "festival.db";

    private static final SyncHelper instance = new SyncHelper();
    private static DatabaseConnector connector;
    private static DatabaseHelper database;

    public static SyncHelper getInstance() {
        return instance;
    }

    /**
     * Opens (creating when missing) the database of the app's context.
     */
    public static synchronized void open(Context context) {
        connector = new DatabaseConnector(context.getApplicationContext(), DATABASE_NAME);
        database = new DatabaseHelper(connector);
    }

    public DatabaseConnector getConnector() {
        return connector;
    }

    public DatabaseHelper getDatabase() {
        return database;
    }

    public <T extends Entity> List<T> query(Class<T> type, Condition condition, SortOrder order, Join join) {
        try {
            return database.query(type, condition, order, join);
        } catch (com.solvito.android.database.Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public List<Long> queryIds(Class<? extends Entity> type, Condition condition, SortOrder order, Join join) {
        try {
            return database.queryIds(type, condition, order, join);
        } catch (com.solvito.android.database.Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the entity with this oid, or null
     */
    public <T extends Entity> T load(Class<T> type, long oid) {
        try {
            return database.load(type, oid);
        } catch (com.solvito.android.database.Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void save(Entity entity) {
        try {
            database.save(entity);
        } catch (com.solvito.android.database.Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Event getEvent(long oid) {
        return load(Event.class, oid);
    }

    public Performance getPerformance(long oid) {
        return load(Performance.class, oid);
    }

    public Place getPlace(long oid) {
        return load(Place.class, oid);
    }

    /**
     * The event's performances, earliest first.
     */
    public List<Performance> getPerformances(long eventOid) {
        return query(Performance.class, new Condition("event = ?", eventOid), DatabaseHelper.orderBy(0, "startTime"), null);
    }

    public boolean hasPerformances(long placeOid) {
        return !queryIds(Performance.class, new Condition("place = ?", placeOid), null, null).isEmpty();
    }

    /**
     * @return the special offer of the performance, or null
     */
    public SpecialOffer getOffer(long performanceOid) {
        List<SpecialOffer> offers = query(SpecialOffer.class, new Condition("performance = ?", performanceOid), null, null);
        return offers.isEmpty() ? null : offers.get(0);
    }

    /**
     * @return the smallest value of the column, 0 if there is none
     */
    public long getMinValue(Class<? extends Entity> type, String column) {
        try {
            return database.getMinValue(type, column);
        } catch (com.solvito.android.database.Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the largest value of the column, 0 if there is none
     */
    public long getMaxValue(Class<? extends Entity> type, String column) {
        try {
            return database.getMaxValue(type, column);
        } catch (com.solvito.android.database.Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs after the remote sync: takes the synced configuration values into use.
     */
    public void sync() throws com.solvito.android.database.Exception {
        Configuration.loadConfigurations();
    }
}

/*
 * Robolectric tests of the festival database through SyncHelper's singleton. Before each test,
 * insertRows saves three events, three places, four performances and three ListingCategory rows.
 * The tests read them back with load, query and queryIds and the Condition and SortOrder builders.
 * They cover entity round trips and lookups, text, category and date conditions that reach other
 * tables, distance order and paging, and serializing conditions and sort orders back through their
 * parsers.
 */
package com.solvito.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.model.ExternalMapping;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.Place;
import com.solvito.android.kksqlite.SqliteConnection;
import com.solvito.android.kksqlite.SqliteCursor;
import com.solvito.android.kksqlite.SqliteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SyncHelper;

/**
 * The festival database the app opens at start, through SyncHelper and the query parts.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Start times are whole hours, so the date ranges below can be traced by hour count.
     */
    private static final long HOUR = 3600000L;
    private final SyncHelper db = SyncHelper.getInstance();

    @Before
    public void insertRows() throws java.lang.Exception {
        // The apostrophes in event 1's name check that quotes survive saving and matching.
        event(1, "Mr O'Neil's Hour", "Comedy");
        event(2, "Opera Night", "Music");
        event(3, "ballet", "Dance");
        place(10, 55.95, -3.19);
        place(11, 55.90, -3.30);
        // Place 12 has no coordinates; the distance queries leave it and its performance 102 out.
        place(12, null, null);
        // Event 1 plays at place 10 at hour 1000; event 2 at places 11 and 12 at hours 1002 and
        // 1010; event 3 at place 11 at hour 1020.
        performance(100, 1, 10, 1000 * HOUR);
        performance(101, 2, 11, 1002 * HOUR);
        performance(102, 2, 12, 1010 * HOUR);
        performance(103, 3, 11, 1020 * HOUR);
        // Categories go in as raw SQL in one transaction: events 1 and 3 get category 7, and event
        // 2 gets category 8.
        SqliteConnection connection = db.getConnector().getConnection();
        connection.execute("BEGIN");
        SqliteStatement insert = connection.prepare("INSERT INTO ListingCategory (oid, listing, category) VALUES (?, ?, ?)");
        long[][] rows = {{1, 1, 7}, {2, 2, 8}, {3, 3, 7}};
        for (long[] row : rows) {
            insert.bindLong(1, row[0]);
            insert.bindLong(2, row[1]);
            insert.bindLong(3, row[2]);
            insert.execute();
        }
        insert.finalizeStatement();
        connection.execute("COMMIT");
    }

    @Test
    public void entitiesRoundTripThroughTheirTables() throws java.lang.Exception {
        Event event = db.getEvent(1);
        assertEquals("Mr O'Neil's Hour", event.name);
        assertEquals("Comedy", event.getCategory());
        // friendsAvailable was set only for oid 1, and the images text "a.jpg, b.jpg" gives two
        // ids.
        assertTrue(event.hasFriendsAvailable());
        assertEquals(2, event.getImageIds().size());

        Performance performance = db.getPerformance(100);
        assertEquals(1, performance.getEventId());
        assertEquals(new Date(1000 * HOUR), performance.getStartDate());
        // No end time was saved, so the end date reads as null.
        assertNull(performance.getEndDate());
        assertEquals(12.5, performance.getPrice(), 0);

        assertFalse(db.getPlace(12).hasLocation());
        assertEquals(-3.19, db.getPlace(10).getLongitude(), 0);
        // An oid with no row loads as null rather than throwing.
        assertNull(db.getPlace(99));
        // Event 2 has performances 101 and 102, and place 11 hosts 101 and 103; the latest start
        // is 103 at hour 1020.
        assertEquals(2, db.getPerformances(2).size());
        assertTrue(db.hasPerformances(11));
        assertEquals(1020 * HOUR, db.getMaxValue(Performance.class, "startTime"));

        SqliteCursor count = db.getConnector().getConnection().query("SELECT COUNT(*) FROM Listing");
        // The count of 6 matches the three events plus the three places, so both are stored in
        // Listing.
        assertEquals(6, count.getInt(0));
        count.close();

        // The external id contains a quote. lookup goes by internal id and type, find goes by
        // external id and type, and a type mismatch gives null.
        ExternalMapping mapping = new ExternalMapping();
        mapping.oid = 5;
        mapping.internalId = 100;
        mapping.internalType = "Performance";
        mapping.externalId = "X'1";
        mapping.externalType = "performance";
        db.save(mapping);
        assertEquals("X'1", ExternalMapping.lookup(100, "Performance").externalId);
        assertEquals(100, ExternalMapping.find("X'1", "performance").internalId);
        assertNull(ExternalMapping.find("X'1", "event"));
    }

    @Test
    public void textCategoryAndDateConditionsJoinTheirTables() {
        // as SearchPresenter escapes and quotes the search text
        Condition text = ComplexCondition.or(ComplexCondition.compare("Listing.name", "LIKE", "'%O''Neil%'"),
                ComplexCondition.compare("Listing.nameShadow", "LIKE", "'%O''Neil%'"));
        // The search text arrives already quoted, so compare inlines it into the SQL instead of
        // binding it.
        assertEquals("(Listing.name LIKE '%O''Neil%') OR (Listing.nameShadow LIKE '%O''Neil%')", text.getSql());
        // Only event 1's name contains O'Neil.
        assertEquals(list(1L), oids(db.query(Event.class, text, null, null)));

        // A Long value is bound as a ? argument, unlike the quoted text above.
        Condition category = ComplexCondition.compare("ListingCategory.category", "=", Long.valueOf(7));
        assertEquals("ListingCategory.category = ?", category.getSql());
        SortOrder byName = DatabaseHelper.orderByIgnoreCase(0, "Listing.name DESC");
        assertEquals("Listing.name COLLATE NOCASE DESC", byName.getClause());
        // Category 7 holds events 1 and 3. Sorting by name descending, ignoring case, puts "Mr
        // O'Neil's Hour" before "ballet", since m follows b; a case-sensitive sort would put
        // "ballet" first.
        assertEquals(list(1L, 3L), oids(db.query(Event.class, category, byName, null)));
        // oid in (1,2) combined with category 7 leaves only event 1.
        assertEquals(list(1L), oids(db.query(Event.class,
                ComplexCondition.and(ComplexCondition.compare("oid", "in", "(1,2)"), category), null, null)));

        // Hours 1001 to 1015 take in performances 101 at 1002 and 102 at 1010, both of event 2,
        // which the Event query returns once.
        Condition dates = ComplexCondition.and(
                ComplexCondition.compare("Performance.startTime", ">=", new Date(1001 * HOUR)),
                ComplexCondition.compare("Performance.startTime", "<=", new Date(1015 * HOUR)));
        assertEquals(list(2L), oids(db.query(Event.class, dates, null, null)));
        assertEquals(list(101L, 102L), db.queryIds(Performance.class, dates, DatabaseHelper.orderBy(0, "startTime"), null));
        // Events 1 and 3 both have credits "cast <oid>", so their performances 100 and 103 come
        // back in start order.
        assertEquals(list(100L, 103L), oids(db.query(Performance.class,
                ComplexCondition.and(category, ComplexCondition.compare("Event.credits", "LIKE", "'%cast%'")),
                DatabaseHelper.orderBy(0, "startTime"), null)));
    }

    @Test
    public void distanceOrderAndPagesUseTheJoinedPlace() {
        // The joined Place gives performances the coordinates that the distance orders read.
        Join place = new JoinBuilder().join("Place", "latitude", "l");
        Point near11 = new Point(55.91, -3.29);
        // The point is nearest place 11, so 101 (hour 1002) and 103 (hour 1020) come first by
        // date, then 100 at place 10.
        assertEquals(list(101L, 103L, 100L),
                oids(db.query(Performance.class, null, DatabaseHelper.orderByDistanceAndDate(0, near11), place)));
        // The point (55.96, -3.18) is closer to place 10 than to place 11.
        assertEquals(list(10L, 11L), oids(db.query(Place.class, null,
                DatabaseHelper.orderByDistance(0, new Point(55.96, -3.18)), place)));

        // Page size 2: each query on the same SortOrder returns the next two rows by descending
        // start, and a third finds nothing.
        SortOrder pages = DatabaseHelper.orderBy(2, "startTime DESC");
        assertEquals(list(103L, 102L), oids(db.query(Performance.class, null, pages, null)));
        // isFirstPage tells whether the page just read was the first.
        assertTrue(pages.isFirstPage());
        assertEquals(list(101L, 100L), oids(db.query(Performance.class, null, pages, null)));
        assertFalse(pages.isFirstPage());
        assertTrue(db.query(Performance.class, null, pages, null).isEmpty());
    }

    @Test
    public void conditionsAndSortOrdersSurviveSerializing() {
        // Nested and conditions holding inline text, a Date and a double serialize and parse back
        // to an equal condition.
        Condition condition = ComplexCondition.and(ComplexCondition.compare("oid", "in", "(1,2)"),
                ComplexCondition.and(ComplexCondition.compare("Performance.startTime", ">=", new Date(5)),
                        ComplexCondition.compare("l.latitude", ">", 1.5)));
        Condition parsed = new ModelFilterParser().parse(condition.serialize());
        assertEquals(condition, parsed);
        // "in (1,2)" binds nothing, so the Date is the first argument, returned as its 5 ms value.
        assertEquals(5L, parsed.getArgs()[0]);
        // Parsing null gives null; the same holds for parseSortOrder below.
        assertNull(new ModelFilterParser().parse(null));

        SortOrder order = DatabaseHelper.orderByDistanceAndDate(20, new Point(55.9, -3.2));
        SortOrder back = new DatabaseHelper().parseSortOrder(order.serialize());
        assertEquals(order, back);
        // The limit of 20 survives the round trip.
        assertEquals(20, back.getLimit());
        assertNull(new DatabaseHelper().parseSortOrder(null));
    }

    private void event(long oid, String name, String category) {
        Event event = new Event();
        event.oid = oid;
        event.name = name;
        event.category = category;
        // Every event gets credits "cast <oid>", which the LIKE '%cast%' condition matches.
        event.credits = "cast " + oid;
        event.friendsAvailable = oid == 1;
        event.images = "a.jpg, b.jpg";
        db.save(event);
    }

    /**
     * Coordinates are Double so that null can mark a place without a location.
     */
    private void place(long oid, Double latitude, Double longitude) {
        Place place = new Place();
        place.oid = oid;
        place.name = "Venue " + oid;
        place.latitude = latitude;
        place.longitude = longitude;
        db.save(place);
    }

    private void performance(long oid, long event, long place, long start) {
        Performance performance = new Performance();
        performance.oid = oid;
        performance.event = event;
        performance.place = place;
        performance.startTime = new Date(start);
        performance.price = 12.5;
        db.save(performance);
    }

    /**
     * Collects oids in result order, so the assertions check order too.
     */
    private static List<Long> oids(List<? extends Entity> entities) {
        List<Long> oids = new ArrayList<Long>();
        for (Entity entity : entities) {
            oids.add(entity.oid);
        }
        return oids;
    }

    private static List<Long> list(Long... oids) {
        return java.util.Arrays.asList(oids);
    }
}

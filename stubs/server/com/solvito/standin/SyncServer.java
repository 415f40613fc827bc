/*
 * Keeps all table state in static fields guarded by the class lock, and start runs reset before
 * the server takes requests, so the maps and page size are loaded first. Reset sets clock to the
 * largest lastUpdated or created value in the file, so each later put or delete gets a strictly
 * newer stamp and shows up in the next sync from any earlier "from". Page bounds are clamped to
 * the row count, so a page past the end answers an empty changed list with more_results false.
 */
package com.solvito.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.map.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the festival sync server (a test-side replacement, not the real server). It serves
 * the tables of stubs/server/sync-data.json on http://127.0.0.1:8081/ (the app's setting
 * configuration.sync_end_point) the way its SyncEngine reads them:
 * GET /TABLE?from=LASTUPDATED&amp;page=N[&amp;projection=true&amp;projectionTables=T:V,...]
 * answers the rows changed after "from" a page at a time (changed, more_results), the deletions
 * created after "from" on the last page (deleted: targetId, created), the table's row count
 * (integrity) and, for a projection, the pages the listed tables will take (projectionPages).
 * Tests change the data through put/delete and refuse a table with deny (401/403); reset reloads
 * the file.
 */
public final class SyncServer {

    public static final int PORT = 8081;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";

    private static final File DATA = new File("stubs/server/sync-data.json");
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static HttpServer server;
    private static int pageSize;
    private static long clock;
    private static Map<String, List<Map<String, Object>>> rows;
    private static Map<String, List<Map<String, Object>>> deletions;
    private static final Map<String, Integer> denied = new HashMap<String, Integer>();

    private SyncServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) return;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", SyncServer::handle);
        server.start();
    }

    /** Reloads the data file and lets every table through again. */
    @SuppressWarnings("unchecked")
    public static synchronized void reset() throws IOException {
        Map<String, Object> data = MAPPER.readValue(DATA, Map.class);
        pageSize = (Integer) data.get("pageSize");
        rows = new LinkedHashMap<String, List<Map<String, Object>>>();
        deletions = new HashMap<String, List<Map<String, Object>>>();
        clock = 0;
        Map<String, Map<String, Object>> tables = (Map<String, Map<String, Object>>) data.get("tables");
        for (Map.Entry<String, Map<String, Object>> table : tables.entrySet()) {
            List<Map<String, Object>> tableRows = (List<Map<String, Object>>) table.getValue().get("rows");
            List<Map<String, Object>> tableDeletions = (List<Map<String, Object>>) table.getValue().get("deleted");
            rows.put(table.getKey(), tableRows);
            deletions.put(table.getKey(), tableDeletions == null ? new ArrayList<Map<String, Object>>() : tableDeletions);
            for (Map<String, Object> row : tableRows) clock = Math.max(clock, number(row.get("lastUpdated")));
            for (Map<String, Object> deletion : deletions.get(table.getKey())) clock = Math.max(clock, number(deletion.get("created")));
        }
        denied.clear();
    }

    /** Adds or replaces the row with the row's id, as changed now. */
    public static synchronized void put(String table, Map<String, Object> row) {
        Map<String, Object> changed = new LinkedHashMap<String, Object>(row);
        changed.put("lastUpdated", ++clock);
        remove(table, number(row.get("id")));
        rows.get(table).add(changed);
    }

    /** Removes the row and records its deletion as made now. */
    public static synchronized void delete(String table, long id) {
        remove(table, id);
        Map<String, Object> deletion = new LinkedHashMap<String, Object>();
        deletion.put("targetId", id);
        deletion.put("created", ++clock);
        deletions.get(table).add(deletion);
    }

    /** The table's rows as the server holds them now, for the other stand-ins. */
    static synchronized List<Map<String, Object>> rows(String table) {
        return new ArrayList<Map<String, Object>>(rows.get(table));
    }

    /** Answers every request for the table with the status (401 or 403) until reset. */
    public static synchronized void deny(String table, int status) {
        denied.put(table, status);
    }

    private static void remove(String table, long id) {
        List<Map<String, Object>> tableRows = rows.get(table);
        for (int i = tableRows.size() - 1; i >= 0; i--) {
            if (number(tableRows.get(i).get("id")) == id) tableRows.remove(i);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String table = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        int status;
        synchronized (SyncServer.class) {
            if (!"GET".equals(exchange.getRequestMethod())) {
                status = 405;
                answer.put("error", "only GET is served");
            } else if (denied.containsKey(table)) {
                status = denied.get(table);
                answer.put("error", "not authorised for " + table);
            } else if (!rows.containsKey(table)) {
                status = 404;
                answer.put("error", "no table " + table);
            } else {
                status = 200;
                page(table, Long.parseLong(query.get("from")), Integer.parseInt(query.get("page")), answer);
                if ("true".equals(query.get("projection"))) {
                    answer.put("projectionPages", projectionPages(query.get("projectionTables")));
                }
            }
        }
        byte[] body = MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void page(String table, long from, int page, Map<String, Object> answer) {
        List<Map<String, Object>> changed = changedSince(table, from);
        int start = Math.min(page * pageSize, changed.size());
        int end = Math.min(start + pageSize, changed.size());
        boolean more = end < changed.size();
        List<Map<String, Object>> deleted = new ArrayList<Map<String, Object>>();
        if (!more) {
            for (Map<String, Object> deletion : deletions.get(table)) {
                if (number(deletion.get("created")) > from) deleted.add(deletion);
            }
        }
        answer.put("more_results", more);
        answer.put("changed", new ArrayList<Map<String, Object>>(changed.subList(start, end)));
        answer.put("deleted", deleted);
        answer.put("integrity", new int[] { rows.get(table).size() });
    }

    private static List<Map<String, Object>> changedSince(String table, long from) {
        List<Map<String, Object>> changed = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows.get(table)) {
            if (number(row.get("lastUpdated")) > from) changed.add(row);
        }
        changed.sort(Comparator.comparingLong((Map<String, Object> row) -> number(row.get("lastUpdated")))
                .thenComparingLong(row -> number(row.get("id"))));
        return changed;
    }

    /** Every listed table takes at least the one page the engine always fetches. */
    private static int projectionPages(String projectionTables) {
        int pages = 0;
        if (projectionTables == null || projectionTables.isEmpty()) return pages;
        for (String entry : projectionTables.split(",")) {
            int colon = entry.lastIndexOf(':');
            String table = entry.substring(0, colon);
            long from = Math.max(0, Long.parseLong(entry.substring(colon + 1)));
            int changed = rows.containsKey(table) ? changedSince(table, from).size() : 0;
            pages += Math.max(1, (changed + pageSize - 1) / pageSize);
        }
        return pages;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static long number(Object value) {
        return ((Number) value).longValue();
    }
}

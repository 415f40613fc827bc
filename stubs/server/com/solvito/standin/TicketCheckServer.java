package com.solvito.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ticket availability check (a test-side replacement, not the real service). A GET
 * of http://127.0.0.1:8084/availability/OID (signed, as the app sends it) answers, as plain text,
 * from the data of the other stand-ins: the performance's box office reference (its box office
 * mapping on the sync server stand-in) and the tickets the box office stand-in has left for it: on
 * sale with how many are left, sold out, or not sold through the box office without a reference.
 */
public final class TicketCheckServer {

    public static final int PORT = 8084;

    private static HttpServer server;
    private static final List<String> checked = new ArrayList<String>();

    private TicketCheckServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/availability/", TicketCheckServer::handle);
        server.start();
    }

    public static synchronized void reset() {
        checked.clear();
    }

    /** The URLs checked so far, path and query. */
    public static synchronized List<String> checkedUrls() {
        return new ArrayList<String>(checked);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String oid = exchange.getRequestURI().getPath().substring("/availability/".length());
        synchronized (TicketCheckServer.class) {
            checked.add(exchange.getRequestURI().toString());
        }
        String ref = null;
        for (Map<String, Object> mapping : SyncServer.rows("ExternalMapping")) {
            if ("Performance".equals(mapping.get("internalType")) && "performance".equals(mapping.get("externalType"))
                    && oid.equals(String.valueOf(mapping.get("internalId")))) {
                ref = (String) mapping.get("externalId");
            }
        }
        int left = ref == null ? 0 : BoxOfficeServer.ticketsLeft(ref);
        String message = ref == null ? "Tickets for this performance are not sold through the box office."
                : left == 0 ? "This performance is sold out."
                : "Tickets are on sale for this performance: " + left + " left.";
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

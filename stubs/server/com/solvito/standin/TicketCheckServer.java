package com.solvito.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ticket availability check (a test-side replacement, not the real service). A GET
 * of http://127.0.0.1:8084/availability/OID (signed, as the app sends it) answers, as plain text, the
 * message a test set for that performance oid with setMessage, or that tickets are on sale.
 */
public final class TicketCheckServer {

    public static final int PORT = 8084;

    private static HttpServer server;
    private static final Map<String, String> messages = new HashMap<String, String>();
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
        messages.clear();
        checked.clear();
    }

    public static synchronized void setMessage(String oid, String message) {
        messages.put(oid, message);
    }

    /** The URLs checked so far, path and query. */
    public static synchronized List<String> checkedUrls() {
        return new ArrayList<String>(checked);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String oid = exchange.getRequestURI().getPath().substring("/availability/".length());
        String message;
        synchronized (TicketCheckServer.class) {
            checked.add(exchange.getRequestURI().toString());
            message = messages.containsKey(oid) ? messages.get(oid) : "Tickets are on sale for this performance.";
        }
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

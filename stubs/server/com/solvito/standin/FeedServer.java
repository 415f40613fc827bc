package com.solvito.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Twitter feed end point (a test-side replacement, not the real service). A GET of
 * http://127.0.0.1:8085/ACTION (feed, search or hashtag; signed, as the app sends it) answers a
 * JSON array of sample tweets, each with "user", "text" (HTML) and "created_at" (RFC 822).
 */
public final class FeedServer {

    public static final int PORT = 8085;

    private static HttpServer server;

    private FeedServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", FeedServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(1);
        if (!action.matches("feed|search|hashtag")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String json = "[{\"user\":\"festival\",\"text\":\"Tonight's " + action + " picks with @castlerock #comedy\","
                + "\"created_at\":\"Sat, 3 Aug 2030 21:05:00 +0100\"},"
                + "{\"user\":\"halfpricehut\",\"text\":\"Half price tickets for #hamlet at the hut\","
                + "\"created_at\":\"Sun, 4 Aug 2030 09:30:00 +0100\"}]";
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

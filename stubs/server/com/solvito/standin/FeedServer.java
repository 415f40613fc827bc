package com.solvito.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.map.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the Twitter feed end point (a test-side replacement, not the real service). It serves
 * the sample tweets of stubs/server/tweets.json: a GET of http://127.0.0.1:8085/ACTION (signed, as
 * the app sends it) answers a JSON array of tweets, each with "user", "text" (HTML) and
 * "created_at" (RFC 822), newest first: "feed" the festival account's own tweets, "hashtag" those
 * that carry the festival's hashtag and "search" those that mention the festival account.
 */
public final class FeedServer {

    public static final int PORT = 8085;

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static HttpServer server;
    private static Map<String, Object> data;

    private FeedServer() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized void start() throws IOException {
        if (server != null) return;
        data = MAPPER.readValue(new File("stubs/server/tweets.json"), Map.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", FeedServer::handle);
        server.start();
    }

    @SuppressWarnings("unchecked")
    private static void handle(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(1);
        String account = (String) data.get("account");
        Pattern pattern;
        if ("feed".equals(action)) {
            pattern = null;
        } else if ("hashtag".equals(action)) {
            pattern = word(Pattern.quote((String) data.get("hashtag")));
        } else if ("search".equals(action)) {
            pattern = word("@" + Pattern.quote(account));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        List<Map<String, Object>> tweets = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> tweet : (List<Map<String, Object>>) data.get("tweets")) {
            if (pattern == null ? account.equals(tweet.get("user")) : pattern.matcher((String) tweet.get("text")).find()) {
                tweets.add(tweet);
            }
        }
        tweets.sort(Comparator.comparingLong((Map<String, Object> tweet) -> time(tweet)).reversed());
        byte[] bytes = MAPPER.writeValueAsBytes(tweets);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The text as a whole word, in any case. */
    private static Pattern word(String regex) {
        return Pattern.compile(regex + "\\b", Pattern.CASE_INSENSITIVE);
    }

    private static long time(Map<String, Object> tweet) {
        try {
            return new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US).parse((String) tweet.get("created_at")).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

package com.solvito.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.map.ObjectMapper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the sign-in end point (a test-side replacement, not the real service). A POST of
 * {"email":..., "password":...} to http://127.0.0.1:8083/login answers, as JSON, {"success":true,
 * "viaCustomerId":id} for an account it holds with that password, else {"success":false,
 * "errorMessages":[{"code":"invalid_username_password"}]}. Accounts come from registrations on the
 * box office stand-in (apiCreateAccount) or a test's own addAccount; setErrorCode makes every
 * sign-in answer that error code instead.
 */
public final class LoginServer {

    public static final int PORT = 8083;

    private static HttpServer server;
    private static final Map<String, String[]> accounts = new HashMap<String, String[]>();
    private static String errorCode;

    private LoginServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/login", LoginServer::handle);
        server.start();
    }

    /** Forgets every account and the error code. */
    public static synchronized void reset() {
        accounts.clear();
        errorCode = null;
    }

    public static synchronized void addAccount(String email, String password, int customerId) {
        accounts.put(key(email), new String[]{password, Integer.toString(customerId)});
    }

    /** The code of the error every sign-in answers (e.g. "api_error_box_office_offline"); null answers by the accounts. */
    public static synchronized void setErrorCode(String code) {
        errorCode = code;
    }

    @SuppressWarnings("unchecked")
    private static void handle(HttpExchange exchange) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        Map<String, Object> in = mapper.readValue(exchange.getRequestBody(), Map.class);
        String email = String.valueOf(in.get("email"));
        String code;
        String[] account;
        synchronized (LoginServer.class) {
            account = accounts.get(key(email));
            code = errorCode;
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        if (code == null && account != null && String.valueOf(in.get("password")).equals(account[0])) {
            answer.put("success", true);
            answer.put("viaCustomerId", Integer.parseInt(account[1]));
        } else {
            answer.put("success", false);
            answer.put("errorMessages", Collections.singletonList(
                    Collections.singletonMap("code", code == null ? "invalid_username_password" : code)));
        }
        byte[] bytes = mapper.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.US);
    }
}

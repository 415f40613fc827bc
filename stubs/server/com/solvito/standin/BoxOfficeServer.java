package com.solvito.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the box office SOAP service (a test-side replacement for a billing service, not the
 * real one). On http://127.0.0.1:8082/ it answers each api... method the app's requests
 * send, as SOAP 1.1, from its own state: basket sessions, customers, saved cards, performances with
 * their ticket types, and orders. A payment answers declined (code -302) unless a test's own call
 * to setPaymentAnswer says otherwise; a code of 0 or more pays for the basket and records an order.
 * A payment or basket call for an unknown session is a fault "Cart Not Found". setDelay holds every
 * answer back; lastCall gives the body of the last call of a method as received.
 */
public final class BoxOfficeServer {

    public static final int PORT = 8082;
    private static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";

    private static HttpServer server;
    private static int nextId;
    private static long delayMs;
    private static int paymentCode;
    private static String paymentMessage;
    private static final Map<String, List<Map<String, Object>>> baskets = new HashMap<String, List<Map<String, Object>>>();
    private static final Map<Integer, Map<String, Object>> customers = new HashMap<Integer, Map<String, Object>>();
    private static final Map<Integer, List<Map<String, Object>>> savedCards = new HashMap<Integer, List<Map<String, Object>>>();
    private static final Map<String, Map<String, Object>> performances = new HashMap<String, Map<String, Object>>();
    private static final Map<String, List<Map<String, Object>>> ticketTypes = new HashMap<String, List<Map<String, Object>>>();
    private static final Map<String, Map<String, Object>> orders = new LinkedHashMap<String, Map<String, Object>>();
    private static final Map<String, String> calls = new HashMap<String, String>();
    private static final List<String> emails = new ArrayList<String>();

    private BoxOfficeServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) return;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", BoxOfficeServer::handle);
        server.start();
    }

    /** Forgets everything; payments answer declined again. */
    public static synchronized void reset() {
        nextId = 1001;
        delayMs = 0;
        setPaymentAnswer(-302, "Your card was declined.");
        for (Map<?, ?> state : new Map<?, ?>[]{baskets, customers, savedCards, performances, ticketTypes, orders, calls}) {
            state.clear();
        }
        emails.clear();
    }

    /** The code (and status message) every payment answers with: -2 3-D Secure, -302 declined, other negative codes fail, 0 or more pays. */
    public static synchronized void setPaymentAnswer(int code, String message) {
        paymentCode = code;
        paymentMessage = message;
    }

    public static synchronized void setDelay(long ms) {
        delayMs = ms;
    }

    /** Adds a customer with the given details (firstname, surname, street1, city, email...); returns its id. */
    public static synchronized int addCustomer(Map<String, Object> details) {
        int id = nextId++;
        customers.put(id, new LinkedHashMap<String, Object>(details));
        return id;
    }

    public static synchronized Map<String, Object> customer(int id) {
        return customers.get(id);
    }

    public static synchronized void addSavedCard(int customerId, String id, String title, String expiryDate, boolean cv2Required) {
        Map<String, Object> card = new LinkedHashMap<String, Object>();
        card.put("title", title);
        card.put("id", id);
        card.put("expiryDate", expiryDate);
        card.put("cv2Required", cv2Required);
        list(savedCards, customerId).add(card);
    }

    /** A performance on sale, known by its external reference, with its time as yyyy-MM-ddTHH:mm:ss. */
    public static synchronized void addPerformance(String ref, String title, String date) {
        Map<String, Object> performance = new HashMap<String, Object>();
        performance.put("title", title);
        performance.put("performanceDate", date);
        performances.put(ref, performance);
    }

    public static synchronized void addTicketType(String ref, int priceBandId, int concessionId, String code, String title,
                                                  String price, int available) {
        Map<String, Object> type = new LinkedHashMap<String, Object>();
        type.put("priceBandId", priceBandId);
        type.put("concessionId", concessionId);
        type.put("concessionCode", code);
        type.put("pricebandTitle", title);
        type.put("price", price);
        type.put("available", available);
        list(ticketTypes, ref).add(type);
    }

    /**
     * Puts the sample festival's performances (the sync server stand-in's, by their box office
     * mappings) on sale under their shows' names, each with a full price and a concession ticket
     * type, as the start command shows them to a user.
     */
    public static synchronized void addSamplePerformances() {
        Map<Long, Map<String, Object>> events = byId(SyncServer.rows("Event"));
        Map<Long, Map<String, Object>> performances = byId(SyncServer.rows("Performance"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        for (Map<String, Object> mapping : SyncServer.rows("ExternalMapping")) {
            Map<String, Object> performance = performances.get(((Number) mapping.get("internalId")).longValue());
            String ref = (String) mapping.get("externalId");
            double price = ((Number) performance.get("price")).doubleValue();
            addPerformance(ref, (String) events.get(((Number) performance.get("event")).longValue()).get("name"),
                    format.format(new Date(((Number) performance.get("startTime")).longValue())));
            addTicketType(ref, 1, 0, "FULL PRICE", "Stalls", String.format(Locale.US, "%.2f", price), 50);
            addTicketType(ref, 1, 5, "CONC", "Stalls", String.format(Locale.US, "%.2f", price * 0.8), 50);
        }
    }

    private static Map<Long, Map<String, Object>> byId(List<Map<String, Object>> rows) {
        Map<Long, Map<String, Object>> byId = new HashMap<Long, Map<String, Object>>();
        for (Map<String, Object> row : rows) byId.put(((Number) row.get("id")).longValue(), row);
        return byId;
    }

    /** The tickets left for a performance: the stock of all its ticket types. */
    static synchronized int ticketsLeft(String ref) {
        int left = 0;
        for (Map<String, Object> type : list(ticketTypes, ref)) {
            left += (Integer) type.get("available");
        }
        return left;
    }

    /** Puts tickets of a performance's ticket type into a basket session. */
    public static synchronized void addToBasket(String session, String ref, int priceBandId, int concessionId, int quantity) {
        baskets.get(session).add(map("performanceRef", ref, "priceBandId", Integer.toString(priceBandId),
                "concessionId", Integer.toString(concessionId), "quantity", Integer.toString(quantity)));
    }

    /** Refunds a recorded order: its summary then answers as a refund. */
    public static synchronized void refund(String orderId) {
        orders.get(orderId).put("refund", true);
    }

    /** The last call of the method as received (its envelope); null if none came. */
    public static synchronized String lastCall(String method) {
        return calls.get(method);
    }

    public static synchronized List<String> sentEmails() {
        return new ArrayList<String>(emails);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Document document = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body));
            Element call = firstElement(document.getElementsByTagNameNS(ENVELOPE, "Body").item(0));
            synchronized (BoxOfficeServer.class) {
                calls.put(call.getLocalName(), new String(body, StandardCharsets.UTF_8));
                answer = answer(call.getLocalName(), call.getNamespaceURI(), read(call));
            }
        } catch (Fault fault) {
            status = 500;
            answer = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(fault.getMessage())
                    + "</faultstring></soap:Fault>";
        } catch (Exception e) {
            status = 500;
            answer = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e))
                    + "</faultstring></soap:Fault>";
        }
        try {
            Thread.sleep(delayMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENVELOPE + "\"><soap:Body>"
                + answer + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The values answered for one call, each written as a return element. */
    @SuppressWarnings("unchecked")
    private static String answer(String method, String namespace, Map<String, Object> in) throws Fault {
        List<Object> out = new ArrayList<Object>();
        String session = (String) in.get("sessionId");
        switch (method) {
            case "apiGetBasketSessionId":
                String id = "S" + nextId++;
                baskets.put(id, new ArrayList<Map<String, Object>>());
                out.add(id);
                break;
            case "apiSetDeviceInfo":
            case "apiClearBasket":
                out.add(baskets.containsKey(session));
                if ("apiClearBasket".equals(method)) baskets.remove(session);
                break;
            case "apiAddTicketsToBasket":
                List<Map<String, Object>> basket = basket(session);
                for (Object group : (List<Object>) in.get("ticketsList")) {
                    Map<String, Object> line = new LinkedHashMap<String, Object>((Map<String, Object>) group);
                    line.put("performanceRef", in.get("performanceRef"));
                    basket.add(line);
                }
                out.add(true);
                break;
            case "apiGetBasketItems":
                out.add(basketItems(basket(session)));
                break;
            case "apiGetCountries":
                out.add(map("id", "GB", "title", "United Kingdom"));
                out.add(map("id", "IE", "title", "Ireland"));
                break;
            case "apiCreateAccount":
                int customerId = "true".equals(in.get("create")) ? nextId++ : Integer.parseInt((String) in.get("customerId"));
                Map<String, Object> details = customers.containsKey(customerId) ? customers.get(customerId) : new LinkedHashMap<String, Object>();
                for (String field : new String[]{"title", "surname", "city", "county", "postcode", "country", "email"}) {
                    details.put(field, in.get(field));
                }
                details.put("firstname", in.get("forename"));
                details.put("street1", in.get("address1"));
                details.put("street2", in.get("address2"));
                details.put("dayPhone", in.get("dayPhone"));
                customers.put(customerId, details);
                if ("true".equals(in.get("create"))) LoginServer.addAccount((String) in.get("email"), (String) in.get("password"), customerId);
                out.add(customerId);
                break;
            case "apiGetCustomerDetails":
                Map<String, Object> customer = customers.get(Integer.parseInt((String) in.get("customerId")));
                if (customer != null) {
                    Map<String, Object> answer = new LinkedHashMap<String, Object>(customer);
                    answer.put("otherdetails", map("email", answer.remove("email")));
                    out.add(answer);
                }
                break;
            case "apiGetCustomerSavedCards":
                out.addAll(list(savedCards, Integer.parseInt((String) in.get("customerId"))));
                break;
            case "apiGetTicketTypes":
                out.addAll(list(ticketTypes, (String) in.get("performanceRef")));
                break;
            case "apiCreateOrder":
            case "apiCreateRepeatPaymentOrder":
                basket = basket(session);
                String code = "ERR:" + paymentCode;
                if (paymentCode >= 0) {
                    String orderId = Integer.toString(nextId++);
                    orders.put(orderId, order(orderId, (String) in.get("customerId"), basket));
                    baskets.remove(session);
                    code = "OK:" + orderId;
                }
                out.add(map("code", code, "statusmessage", paymentMessage));
                break;
            case "apiSendOrderEmail":
                String transaction = (String) in.get("transactionId");
                String orderId = transaction.substring(transaction.lastIndexOf(':') + 1);
                if (orders.containsKey(orderId)) emails.add(orderId);
                out.add(orders.containsKey(orderId));
                break;
            case "apiGetCustomerOrders":
                for (Map<String, Object> order : orders.values()) {
                    if (in.get("customerId").equals(order.get("customerId"))) out.add(order.get("orderId"));
                }
                break;
            case "apiGetOrderSummary":
                Map<String, Object> order = orders.get(in.get("orderId"));
                if (order == null) throw new Fault("Order Not Found");
                Map<String, Object> summary = new LinkedHashMap<String, Object>(order);
                summary.remove("customerId");
                out.add(summary);
                break;
            default:
                throw new Fault("Unknown method " + method);
        }
        StringBuilder xml = new StringBuilder("<n:" + method + "Response xmlns:n=\"" + escape(namespace) + "\">");
        for (Object value : out) write(xml, "return", value);
        return xml.append("</n:").append(method).append("Response>").toString();
    }

    private static List<Map<String, Object>> basket(String session) throws Fault {
        List<Map<String, Object>> basket = baskets.get(session);
        if (basket == null) throw new Fault("Cart Not Found");
        return basket;
    }

    /** Summary and tickets of a basket, priced from the performances' ticket types. */
    private static Map<String, Object> basketItems(List<Map<String, Object>> basket) {
        double total = 0;
        int count = 0;
        List<Object> tickets = new ArrayList<Object>();
        for (Map<String, Object> line : basket) {
            Map<String, Object> type = ticketType(line);
            int quantity = Integer.parseInt((String) line.get("quantity"));
            total += quantity * Double.parseDouble((String) type.get("price"));
            count += quantity;
            tickets.add(map("pricebandTitle", type.get("pricebandTitle"), "finalprice", type.get("price"),
                    "quantity", quantity, "concessionCode", type.get("concessionCode"),
                    "priceband_concessionid", line.get("concessionId")));
        }
        String sum = String.format("%.2f", total);
        Map<String, Object> items = map("summary", map("feeTotal", "0.00", "total", sum, "subtotal", sum,
                "discountValue", "0.00", "notickets", count));
        if (!tickets.isEmpty()) {
            Map<String, Object> performancesNode = new LinkedHashMap<String, Object>();
            performancesNode.put("tickets", tickets);
            items.put("events", map("performances", performancesNode));
        }
        return items;
    }

    private static Map<String, Object> order(String orderId, String customerId, List<Map<String, Object>> basket) {
        Map<String, List<Object>> byPerformance = new LinkedHashMap<String, List<Object>>();
        for (Map<String, Object> line : basket) {
            Map<String, Object> type = ticketType(line);
            for (int i = 0; i < Integer.parseInt((String) line.get("quantity")); i++) {
                list(byPerformance, (String) line.get("performanceRef")).add(map("pricebandTitle", type.get("pricebandTitle"),
                        "concessionCode", type.get("concessionCode"), "price", type.get("price"), "refunded", false));
            }
        }
        List<Object> lines = new ArrayList<Object>();
        for (Map.Entry<String, List<Object>> tickets : byPerformance.entrySet()) {
            Map<String, Object> performance = performances.get(tickets.getKey());
            lines.add(map("performanceRef", tickets.getKey(), "title", performance.get("title"),
                    "performanceDate", performance.get("performanceDate"), "tickets", tickets.getValue()));
        }
        return map("orderId", orderId, "customerId", customerId, "refund", false, "lines", lines);
    }

    private static Map<String, Object> ticketType(Map<String, Object> line) {
        for (Map<String, Object> type : list(ticketTypes, (String) line.get("performanceRef"))) {
            if (type.get("priceBandId").toString().equals(line.get("priceBandId"))
                    && type.get("concessionId").toString().equals(line.get("concessionId"))) {
                return type;
            }
        }
        throw new IllegalArgumentException("no such ticket type: " + line);
    }

    /** A value: text, or a map of child elements (a repeated child becomes a list). */
    private static Object value(Element element) {
        if ("true".equals(element.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))) return null;
        Element child = firstElement(element);
        return child == null ? element.getTextContent() : read(element);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(Element element) {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) continue;
            String name = node.getLocalName();
            Object value = value((Element) node);
            if ("ticketsList".equals(name)) {
                list((Map) values, name).add(value);
            } else {
                values.put(name, value);
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static void write(StringBuilder xml, String name, Object value) {
        if (value instanceof List) {
            for (Object item : (List<Object>) value) write(xml, name, item);
            return;
        }
        xml.append('<').append(name).append('>');
        if (value instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                write(xml, child.getKey(), child.getValue());
            }
        } else if (value != null) {
            xml.append(escape(value.toString()));
        }
        xml.append("</").append(name).append('>');
    }

    private static Element firstElement(Node parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) return (Element) node;
        }
        return null;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static <K, V> List<V> list(Map<K, List<V>> map, K key) {
        if (!map.containsKey(key)) map.put(key, new ArrayList<V>());
        return map.get(key);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static final class Fault extends Exception {
        Fault(String message) {
            super(message);
        }
    }
}

/*
 * Keeps one account's purchased tickets in memory, grouped by order id in an insertion-ordered
 * map, and stores them with Java serialization in the file "tickets-<accountId>" in the app's
 * files directory. The constructor loads that file if it exists. The query and change methods then
 * work only on the map, and nothing reaches disk until save rewrites the whole file and sets the
 * finished flag.
 */
package com.solvito.android.festivals.api.ticketpurchase.model;

import android.content.Context;

import com.solvito.android.festivals.api.model.ExternallyStoredTicket;
import com.solvito.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The purchased tickets of one account kept on the device by order id, so known orders need not be
 * fetched again. Loaded when made; save writes it back and ends the fetching.
 */
public final class TicketCache {

    private static final String TAG = Logger.makeTag("festivals-lib", TicketCache.class);

    private final File file;
    private LinkedHashMap<String, ArrayList<ExternallyStoredTicket>> orders =
            new LinkedHashMap<String, ArrayList<ExternallyStoredTicket>>();
    private boolean finished;

    @SuppressWarnings("unchecked")
    public TicketCache(Context context, int accountId) {
        // Each account gets its own file, so accounts never share a cache; when the file is
        // missing, the map simply starts empty.
        this.file = new File(context.getFilesDir(), "tickets-" + accountId);
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                orders = (LinkedHashMap<String, ArrayList<ExternallyStoredTicket>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                Logger.logError(TAG, "Could not read the stored tickets", e);
            }
        }
    }

    public boolean hasOrder(String orderId) {
        return orders.containsKey(orderId);
    }

    public List<ExternallyStoredTicket> getTickets(String orderId) {
        // Returns null for an order that was never added; otherwise it returns the stored list
        // itself, so changing that list changes the cache.
        return orders.get(orderId);
    }

    public List<ExternallyStoredTicket> getAllTickets() {
        List<ExternallyStoredTicket> all = new ArrayList<ExternallyStoredTicket>();
        for (List<ExternallyStoredTicket> tickets : orders.values()) {
            all.addAll(tickets);
        }
        return all;
    }

    public void addTicket(ExternallyStoredTicket ticket) {
        if (!orders.containsKey(ticket.getOrderId())) {
            orders.put(ticket.getOrderId(), new ArrayList<ExternallyStoredTicket>());
        }
        orders.get(ticket.getOrderId()).add(ticket);
    }

    public void removeOrder(String orderId) {
        orders.remove(orderId);
    }

    public boolean isFinished() {
        return finished;
    }

    public void save() {
        // The flag is set before the write, so isFinished reports true even when the write fails.
        finished = true;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(orders);
        } catch (IOException e) {
            Logger.logError(TAG, "Could not store the tickets", e);
        }
    }
}
